package com.prirarel.girlsskinsformcpe.Common;

/**
 * One guide entry: its text, a second line (empty for every entry today) and its picture.
 */
public class Person {
    public String name;
    /**
     * RVAdapter never shows detail. It shows only name and photoId.
     */
    public String detail;
    public int photoId;

    public Person(String name, String detail, int photoId) {
        this.name = name;
        this.detail = detail;
        this.photoId = photoId;
    }
}
