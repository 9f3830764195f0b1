/*
 * Declares no members, so implementing it only tags a type for type checks.
 */
package org.galnetor.powerrangers.util.interfaces;

public interface IWhiteMMGadget {
}
