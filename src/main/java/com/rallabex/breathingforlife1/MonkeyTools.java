/*
 * Gives one helper that ends the whole process through System.exit.
 */
package com.rallabex.breathingforlife1;

class MonkeyTools{

	static void ExitApp(){
		System.exit(0);
	}
	
}
