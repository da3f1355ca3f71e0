/*
 * The array holds codes 0 to 415 (384 plus 32 touch slots); any other code throws
 * ArrayIndexOutOfBoundsException in these methods.
 */
package com.rallabex.breathingforlife1;

/**
 * Key states by key code. Touch n is key KEY_TOUCH0+n at touchX[n],touchY[n]; touch 0 is also
 * mouse button 0 (key 1) at MouseX,MouseY.
 */
class gxtkInput{
	static final int KEY_TOUCH0=384;
	boolean[] keyDown=new boolean[KEY_TOUCH0+32];
	float[] touchX=new float[32];
	float[] touchY=new float[32];

	void OnKeyDown( int key ){
		keyDown[key]=true;
		if( key==KEY_TOUCH0 ) keyDown[1]=true;
	}
	void OnKeyUp( int key ){
		keyDown[key]=false;
		if( key==KEY_TOUCH0 ) keyDown[1]=false;
	}
	int KeyDown( int key ){
		return keyDown[key] ? 1 : 0;
	}
	float MouseX(){
		return touchX[0];
	}
	float MouseY(){
		return touchY[0];
	}
}
