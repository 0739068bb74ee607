/*
 * Declares an empty public class with no fields or methods.
 */
package com.talsanix.cfhk.entity;

public class ReqTasks_$$ExternalSynthetic0 {
}
