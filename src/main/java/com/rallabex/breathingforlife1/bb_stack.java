package com.rallabex.breathingforlife1;

/**
 * Declares nothing: no fields, constructors or methods beyond the default.
 */
class bb_stack
{
}
