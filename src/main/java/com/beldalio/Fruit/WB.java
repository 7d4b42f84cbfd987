/*
 * Forwards a static login request to the activity stored by TestCpp.onCreate.
 */
package com.beldalio.Fruit;

public class WB {

    public static TestCpp context;
    public static void login() {

        context.login();
    }
}
