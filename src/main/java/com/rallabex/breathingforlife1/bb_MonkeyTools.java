/*
 * Declares an empty package-private class with no members.
 */
package com.rallabex.breathingforlife1;

class bb_MonkeyTools{
}
