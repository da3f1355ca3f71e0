package com.rallabex.breathingforlife1;

class bb_audio{
	static gxtkAudio bb_device2;

	public static int bb_PlayMusic(String bbt_path,int bbt_flags){
		return bb_device2.PlayMusic(bbt_path,bbt_flags);
	}
	public static int bb_StopMusic(){
		return bb_device2.StopMusic();
	}
	public static int bb_SetMusicVolume(float bbt_volume){
		return bb_device2.SetMusicVolume(bbt_volume);
	}
}
