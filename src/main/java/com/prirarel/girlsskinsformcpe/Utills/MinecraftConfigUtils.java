/*
 * Declares a utility class that has no fields or methods.
 */
package com.prirarel.girlsskinsformcpe.Utills;

public class MinecraftConfigUtils {
}
