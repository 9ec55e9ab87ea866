package com.prirarel.girlsskinsformcpe.Model;

/**
 * One skin: its id names its picture, assets/images/<id>.png.
 */
public class Data {
    /**
     * The fields have no setters, so an item shared through AppController cannot be changed by a
     * screen.
     */
    private int id;
    private String name;

    public Data(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
