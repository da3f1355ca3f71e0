/*
 * Each frame has two stages. Between BeginRender and EndRender every draw goes through canvas onto
 * bitmap with the shared paint. EndRender then uploads bitmap into the GL texture and draws it as
 * one quad over the viewport. SetSize must run first, on the GL thread, because it creates the
 * bitmap, canvas, texture and uv that the other methods use; it runs on each surface change and
 * makes a new texture each time. Colour and alpha stay on the paint across frames.
 */
package com.rallabex.breathingforlife1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES10;
import android.opengl.GLUtils;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws each frame with a Canvas into a Bitmap the size of the surface, then hands the Bitmap to
 * GL as a texture that covers the whole surface. The colour tints rects and images alike.
 */
class gxtkGraphics{
	Bitmap bitmap;
	Canvas canvas;
	Paint paint=new Paint( Paint.FILTER_BITMAP_FLAG );
	int[] texture=new int[1];
	/**
	 * Two triangles, drawn as a strip, cover clip space from -1 to 1, which is the whole viewport.
	 */
	FloatBuffer quad=floats( -1,-1, 1,-1, -1,1, 1,1 );
	FloatBuffer uv;

	gxtkGraphics(){
		paint.setColor( Color.WHITE );
	}
	static FloatBuffer floats( float... v ){
		// GL reads a direct, native-order buffer at 4 bytes a float; resetting the position makes
		// it read from the first value.
		FloatBuffer b=ByteBuffer.allocateDirect( v.length*4 ).order( ByteOrder.nativeOrder() ).asFloatBuffer();
		b.put( v ).position( 0 );
		return b;
	}
	// The texture is a power of two in size; the Bitmap fills its top left corner.
	void SetSize( int width,int height ){
		bitmap=Bitmap.createBitmap( width,height,Bitmap.Config.ARGB_8888 );
		canvas=new Canvas( bitmap );
		// Smallest power of two at least the size: for 800, 1599's highest bit is 1024; for 480,
		// 959 gives 512; an exact 512 stays 512.
		int tw=Integer.highestOneBit( width*2-1 ),th=Integer.highestOneBit( height*2-1 );
		// These give the share of the texture that the bitmap covers, e.g. 800/1024=0.78125 and
		// 480/512=0.9375.
		float u=(float)width/tw,v=(float)height/th;
		// Bitmap row 0 is uploaded at t 0, so the bottom vertices take v and the top ones 0, which
		// keeps the picture upright.
		uv=floats( 0,v, u,v, 0,0, u,0 );
		GLES10.glViewport( 0,0,width,height );
		GLES10.glGenTextures( 1,texture,0 );
		GLES10.glBindTexture( GLES10.GL_TEXTURE_2D,texture[0] );
		GLES10.glTexParameterf( GLES10.GL_TEXTURE_2D,GLES10.GL_TEXTURE_MIN_FILTER,GLES10.GL_LINEAR );
		// This allocates the whole power-of-two texture with no data; EndRender fills only the
		// bitmap's corner each frame.
		GLES10.glTexImage2D( GLES10.GL_TEXTURE_2D,0,GLES10.GL_RGBA,tw,th,0,GLES10.GL_RGBA,GLES10.GL_UNSIGNED_BYTE,null );
		GLES10.glEnable( GLES10.GL_TEXTURE_2D );
		GLES10.glEnableClientState( GLES10.GL_VERTEX_ARRAY );
		GLES10.glEnableClientState( GLES10.GL_TEXTURE_COORD_ARRAY );
	}
	int Width(){
		return bitmap.getWidth();
	}
	int Height(){
		return bitmap.getHeight();
	}
	// null when the asset is missing or is no picture
	Bitmap LoadSurface( String path ){
		try( InputStream in=MonkeyGame.activity.getAssets().open( path ) ){
			return BitmapFactory.decodeStream( in );
		}catch( Exception e ){
			return null;
		}
	}
	void BeginRender(){
		// Passing null resets the matrix to identity, so a Scale from one frame does not build on
		// the next.
		canvas.setMatrix( null );
	}
	void EndRender(){
		GLUtils.texSubImage2D( GLES10.GL_TEXTURE_2D,0,0,0,bitmap );
		GLES10.glVertexPointer( 2,GLES10.GL_FLOAT,0,quad );
		GLES10.glTexCoordPointer( 2,GLES10.GL_FLOAT,0,uv );
		GLES10.glDrawArrays( GLES10.GL_TRIANGLE_STRIP,0,4 );
	}
	void SetColor( float r,float g,float b ){
		// The filter multiplies colours, so a white image or rect tinted 255,0,0 draws red; the
		// casts cut off any fraction.
		paint.setColorFilter( new LightingColorFilter( Color.rgb( (int)r,(int)g,(int)b ),0 ) );
	}
	void SetAlpha( float alpha ){
		// The cast truncates, so 0.5 gives 127.
		paint.setAlpha( (int)(alpha*255) );
	}
	void Cls( float r,float g,float b ){
		// The clear uses no paint, so neither tint nor alpha affects it.
		canvas.drawColor( Color.rgb( (int)r,(int)g,(int)b ) );
	}
	void Scale( float x,float y ){
		canvas.scale( x,y );
	}
	void DrawRect( float x,float y,float w,float h ){
		canvas.drawRect( x,y,x+w,y+h,paint );
	}
	// Draws the src part of the surface with its handle hx,hy at x,y, rotated (degrees,
	// anticlockwise) and scaled about the handle.
	void DrawSurface( Bitmap surface,Rect src,float x,float y,float hx,float hy,float rotation,float scalex,float scaley ){
		// save and restore keep this draw's translate, rotate and scale from reaching later draws.
		canvas.save();
		canvas.translate( x,y );
		// A positive Canvas angle turns clockwise on screen, since y points down, so it is negated
		// here.
		canvas.rotate( -rotation );
		canvas.scale( scalex,scaley );
		// The handle lands on the translated origin: a 140x60 frame with handle 70,30 spans
		// -70..70 by -30..30 around x,y.
		canvas.drawBitmap( surface,src,new RectF( -hx,-hy,src.width()-hx,src.height()-hy ),paint );
		canvas.restore();
	}
}
