package com.rallabex.breathingforlife1;

class bb_app{

	static bb_app_AppDevice bb_device;
	
	/**
	 * bb_device starts null from bbInit, so it must be assigned before this is called.
	 */
	public static int bb_SetUpdateRate( int hertz ){
		return bb_device.SetUpdateRate( hertz );
	}
}
