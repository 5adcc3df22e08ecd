package com.teldezo.wscxz.other;

/**
 * Operating system codes as the server knows them.
 */
public enum OsEnum {
    /**
     * The byte is the value the server knows. Keep it unchanged when renaming the constant.
     */
    ANDROID((byte) 1);

    private final byte type;

    OsEnum(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }
}
