/*
 * Empty response class with no fields, accessors or behavior.
 */
package com.teldezo.wscxz.http.response;

public class CopyBean {

}
