/*
 * Rotates Vec3 values about the coordinate axes and derives a yaw and pitch that point from one
 * position to another. The float-angle methods take degrees and share one pattern: a yaw about Y,
 * then a pitch about X with its sign flipped, then optionally a roll about Z. The double-angle
 * methods take radians and rotate about a single axis, with rotateVec3d chaining X, Y and Z. Every
 * method returns a new Vec3.
 */
package org.galnetor.powerrangers.util;

import com.mojang.datafixers.util.Pair;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class VectorUtils {
    public static Vec3 rotateVector(Vec3 vec, float yaw, float pitch) {
        double yawRadians = Math.toRadians(yaw);
        // Pitch is negated so that, with yaw 0, a pitch of 90 carries (0,0,1) to (0,1,0): sin is
        // -1, so yPitch = 0 - 1*(-1) = 1 and zPitch = 0.
        double pitchRadians = Math.toRadians(-pitch);

        double cosYaw = Math.cos(yawRadians);
        double sinYaw = Math.sin(yawRadians);
        double cosPitch = Math.cos(pitchRadians);
        double sinPitch = Math.sin(pitchRadians);

        // apply yaw rotation
        double xYaw = vec.f_82479_ * cosYaw + vec.f_82481_ * sinYaw;
        // A yaw of 90 sends (0,0,1) to xYaw 1 and zYaw 0, that is, toward +X.
        double zYaw = -vec.f_82479_ * sinYaw + vec.f_82481_ * cosYaw;

        // apply pitch rotation
        double yPitch = vec.f_82480_ * cosPitch - zYaw * sinPitch;
        // Pitch turns about the fixed X axis after the yaw, so xYaw passes through unchanged.
        double zPitch = zYaw * cosPitch + vec.f_82480_ * sinPitch;

        return new Vec3(xYaw, yPitch, zPitch);
    }

    public static Vec3 rotateVec3d(Vec3 vec, float yaw, float pitch, float roll) {
        double yawRadians = Math.toRadians(yaw);
        double pitchRadians = Math.toRadians(-pitch);
        double rollRadians = Math.toRadians(roll);

        // First rotate around the Y-axis by yaw (left/right)
        double xYaw = vec.f_82479_ * Math.cos(yawRadians) + vec.f_82481_ * Math.sin(yawRadians);
        double zYaw = -vec.f_82479_ * Math.sin(yawRadians) + vec.f_82481_ * Math.cos(yawRadians);
        double yYaw = vec.f_82480_;

        // Next rotate around the X-axis by pitch (up/down)
        double yPitch = yYaw * Math.cos(pitchRadians) - zYaw * Math.sin(pitchRadians);
        double zPitch = zYaw * Math.cos(pitchRadians) + yYaw * Math.sin(pitchRadians);
        double xPitch = xYaw;

        // Finally rotate around the Z-axis by roll (spin)
        double xRoll = xPitch * Math.cos(rollRadians) - yPitch * Math.sin(rollRadians);
        // A roll of 90 carries (1,0,0) to (0,1,0); the Z component is untouched.
        double yRoll = xPitch * Math.sin(rollRadians) + yPitch * Math.cos(rollRadians);
        double zRoll = zPitch;

        return new Vec3(xRoll, yRoll, zRoll);
    }

    public static Vec3 rotateAroundY(Vec3 vec, float yawDegrees) {
        double yawRadians = Math.toRadians(yawDegrees);

        double cos = Math.cos(yawRadians);
        double sin = Math.sin(yawRadians);

        // Apply rotation around the Y-axis using the yaw
        double newX = vec.f_82479_ * cos + vec.f_82481_ * sin;
        double newZ = -vec.f_82479_ * sin + vec.f_82481_ * cos;
        double newY = vec.f_82480_;  // Y value remains the same

        return new Vec3(newX, newY, newZ);
    }

    /**
     * The single-axis methods take radians, not degrees.
     */
    public static Vec3 rotateAroundAxisX(Vec3 v, double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double y = v.f_82480_ * cos - v.f_82481_ * sin;
        double z = v.f_82480_ * sin + v.f_82481_ * cos;
        return new Vec3(v.f_82479_, y, z);
    }

    public static Vec3 rotateAroundAxisY(Vec3 v, double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double x = v.f_82479_ * cos + v.f_82481_ * sin;
        double z = -v.f_82479_ * sin + v.f_82481_ * cos;
        return new Vec3(x, v.f_82480_, z);
    }

    public static Vec3 rotateAroundAxisZ(Vec3 v, double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double x = v.f_82479_ * cos - v.f_82480_ * sin;
        double y = v.f_82479_ * sin + v.f_82480_ * cos;
        return new Vec3(x, y, v.f_82481_);
    }

    public static Pair<Float, Float> calculateLookDirection(Vec3 startPos, Vec3 endPos) {
        double deltaX = endPos.f_82479_ - startPos.f_82479_;
        double deltaY = endPos.f_82480_ - startPos.f_82480_;
        double deltaZ = endPos.f_82481_ - startPos.f_82481_;

        double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);

        // Example: from (0,0,0) to (0,0,1), atan2 gives 90 degrees, so yaw enters Mth.m_14175_ as
        // 0; toward (1,0,0) it enters as -90. Equal positions give atan2(0,0) = 0, and therefore
        // also -90.
        float yaw = (float) Mth.m_14175_(Math.toDegrees(Math.atan2(deltaZ, deltaX)) - 90.0);
        // A target above the start gives a negative pitch: (0,1,1) yields -45 before Mth.m_14175_.
        float pitch = (float) Mth.m_14175_(Math.toDegrees(-Math.atan2(deltaY, horizontalDistance)));

        return Pair.of(yaw, pitch);
    }

    /**
     * Arguments that are all float or int select the degree overload above; any double argument
     * selects this radian one.
     */
    public static Vec3 rotateVec3d(Vec3 v, double angleX, double angleY, double angleZ) {
        v = rotateAroundAxisX(v, angleX);
        v = rotateAroundAxisY(v, angleY);
        v = rotateAroundAxisZ(v, angleZ);
        return v;
    }
}
