/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.proxy.turtle.engine;

class VpnHolder {
}
