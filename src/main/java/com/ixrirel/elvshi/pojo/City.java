package com.ixrirel.elvshi.pojo;

/**
 * A city of the city picker with its pinyin, whose first letter groups the list.
 */
public class City {
    public String name;
    public String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
