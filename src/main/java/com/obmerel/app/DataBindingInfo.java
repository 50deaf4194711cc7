/*
 * Empty public class in this package, declaring no fields or methods.
 */
package com.obmerel.app;

public class DataBindingInfo {

}
