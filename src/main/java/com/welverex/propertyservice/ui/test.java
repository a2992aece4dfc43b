/*
 * Declares an empty public class named test with no members.
 */
package com.welverex.propertyservice.ui;

public class test {

}
