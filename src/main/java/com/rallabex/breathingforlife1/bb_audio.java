/*
 * Static music calls passed on to the device that the app device stores in bb_device; before that
 * is set, any call throws NullPointerException.
 */
package com.rallabex.breathingforlife1;

class bb_audio{
	static gxtkAudio bb_device;

	public static int bb_PlayMusic(String bbt_path,int bbt_flags){
		return bb_device.PlayMusic(bbt_path,bbt_flags);
	}
	public static int bb_StopMusic(){
		return bb_device.StopMusic();
	}
	public static int bb_SetMusicVolume(float bbt_volume){
		return bb_device.SetMusicVolume(bbt_volume);
	}
}
