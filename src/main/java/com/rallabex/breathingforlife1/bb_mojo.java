/*
 * Declares an empty package-private class with no members of any kind.
 */
package com.rallabex.breathingforlife1;

class bb_mojo
{
}
