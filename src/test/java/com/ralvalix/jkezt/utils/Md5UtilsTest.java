package com.ralvalix.jkezt.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilsTest {

    @Test
    public void passwordsAreSentAsUpperCaseMd5Hex() {
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E", Md5Utils.md5("123456").toUpperCase());
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5(""));
    }
}
