/*
 * Stores one integer in a static field, so every instance, the constructor and the static
 * accessors all share it.
 */
package com.prirarel.girlsskinsformcpe.Model;

public class Message {
    private static int s;

    public static int getS() {
        return s;
    }

    public static void setS(int s) {
        Message.s = s;
    }

    public Message(int mess) {
        s=mess;
    }
}
