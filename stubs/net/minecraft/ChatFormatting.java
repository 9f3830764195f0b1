// Stand-in for Minecraft's ChatFormatting: colour and style codes, printed as section-sign codes.
package net.minecraft;

public enum ChatFormatting {
    DARK_PURPLE('5'), GRAY('7'), BLUE('9'), RED('c'), ITALIC('o'), RESET('r');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    public boolean m_126661_() { return code >= 'k' && code <= 'o'; }

    public boolean m_126664_() { return !m_126661_() && this != RESET; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
