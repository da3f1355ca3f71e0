/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.rallabex.breathingforlife1;

class bb_lang
{
}
