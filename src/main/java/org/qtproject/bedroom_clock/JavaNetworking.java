/*
 * Declares the public class JavaNetworking, which holds no fields or methods.
 */
package org.qtproject.bedroom_clock;

public class JavaNetworking {
}
