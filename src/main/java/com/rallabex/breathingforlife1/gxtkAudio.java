/*
 * Keeps at most one MediaPlayer in music, while musicVolume carries over to every new one.
 */
package com.rallabex.breathingforlife1;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * Plays one music asset at a time with MediaPlayer. The volume holds for the music playing now
 * and for any played later.
 */
class gxtkAudio{
	MediaPlayer music;
	float musicVolume=1.0f;

	// flags bit 1 loops the music; -1 when the asset does not play
	int PlayMusic( String path,int flags ){
		// Any current player is released first, so starting new music always ends the old.
		StopMusic();
		try( AssetFileDescriptor fd=MonkeyGame.activity.getAssets().openFd( path ) ){
			music=new MediaPlayer();
			music.setDataSource( fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength() );
			music.setLooping( (flags&1)!=0 );
			// The volume is set before start, so the music begins at the level last set.
			music.setVolume( musicVolume,musicVolume );
			music.prepare();
			music.start();
			return 0;
		}catch( Exception e ){
			// Any failure releases the half-built player and leaves music null, so the old music
			// is gone as well.
			StopMusic();
			return -1;
		}
	}
	int StopMusic(){
		if( music!=null ) music.release();
		music=null;
		return 0;
	}
	int SetMusicVolume( float volume ){
		musicVolume=volume;
		if( music!=null ) music.setVolume( volume,volume );
		return 0;
	}
}
