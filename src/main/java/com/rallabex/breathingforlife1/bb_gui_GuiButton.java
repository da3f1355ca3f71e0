/*
 * A screen button that hit-tests the pointer against its normal image and reports a click when the
 * button is released over it. bbm_Update sets the hover and press flags, and bbm_Draw reads them
 * to pick an image, so bbm_Update should run before bbm_Draw each frame. Before the test, pointer
 * positions are divided by per-axis scale factors that are fixed at construction.
 */
package com.rallabex.breathingforlife1;

class bb_gui_GuiButton 
{				
 	bb_graphics_Image bb_image = null;
 	bb_graphics_Image bb_mouseoverimage = null;
 	bb_graphics_Image bb_mousedownimage = null;
 	float bb_x = 0.0F;
 	float bb_y = 0.0F;
 	/**
 	 * Device size divided by layout size. For example, a 720x1280 portrait device gives 1.5 and
 	 * 1.6, so a touch at (150,384) maps to (100,240).
 	 */
 	float bb_guiscalex = 0.0F;
 	float bb_guiscaley = 0.0F;
 	boolean bb_clicked = false;
 	boolean bb_mousedown = false;
 	boolean bb_mouseover = false;
 	
 	public bb_gui_GuiButton bb_GuiButton_new(String bbt_ifile, String bbt_moifile, String bbt_mdifile, float bbt_gx, float bbt_gy)
    {
 	    bb_image = bb_graphics.bb_LoadImage(bbt_ifile,1,1);
 	    bb_mouseoverimage = bb_graphics.bb_LoadImage(bbt_moifile,1,1);
 	    bb_mousedownimage = bb_graphics.bb_LoadImage(bbt_mdifile,1,1);
        bb_x = bbt_gx;
        bb_y = bbt_gy;
        // scale relative to a 480x800 (portrait) or 800x480 (landscape) layout
        if(bb_graphics.bb_DeviceWidth()<bb_graphics.bb_DeviceHeight()){
	  	    bb_guiscalex = (float)bb_graphics.bb_DeviceWidth()/480.0F;
	  	    bb_guiscaley = (float)bb_graphics.bb_DeviceHeight()/800.0F;
        }else{
	  	    bb_guiscalex = (float)bb_graphics.bb_DeviceWidth()/800.0F;
	  	    bb_guiscaley = (float)bb_graphics.bb_DeviceHeight()/480.0F;
        }       
        return this;
    }
    
    /**
     * Leaves every image null, so bbm_Update never hit-tests and always returns false, and
     * bbm_Draw draws nothing.
     */
    public bb_gui_GuiButton bb_GuiButton_new()
    {
        return this;
    }
    
    public boolean bbm_Update()
    {
        bb_clicked=false;
        // Press state from the previous frame; a click needs this to be true while the button is
        // now up.
        boolean bbt_omousedown = bb_mousedown;
        int bbt_lmb = bb_input.bb_MouseDown(0);
        float bbt_mx = bb_input.bb_MouseX()/bb_guiscalex;
        float bbt_my = bb_input.bb_MouseY()/bb_guiscaley;
        if(bb_image!=null){
        	bb_mouseover = false;
        	// Bounds are centred on (bb_x, bb_y) and exclude their edges: a 120-wide image at x
        	// 100 hits only for 40 < x < 160.
        	if((bbt_mx>bb_x-(float)bb_image.bbm_Width()*0.5F) && (bbt_mx<bb_x+(float)bb_image.bbm_Width()*0.5F)){
        		if((bbt_my>bb_y-(float)bb_image.bbm_Height()*0.5F) && (bbt_my<bb_y+(float)bb_image.bbm_Height()*0.5F)){
	            		bb_mouseover=true;       
		        	    if(bbt_omousedown==false && bbt_lmb!=0){
		        		  bb_mousedown=true;
		        	    }	
		        	    // released over the button after pressing it
		        	    if(bbt_omousedown==true && bbt_lmb==0){
		        		  bb_clicked=true;
		        	    }
	            }
            } 
        }   
        // Dropping the press when the pointer leaves means a release outside the button gives no
        // click.
        if(bb_mouseover==false || bbt_lmb==0){bb_mousedown=false;}               			    
        return bb_clicked;
    }
    
    public void bbm_Draw()
    {   	
    	// When the pointer is not hovering, the normal image is always shown. The press image can
    	// appear only while hovering, because the press flag is cleared whenever the pointer is
    	// off the button.
    	if(bb_image!=null && bb_mouseover==false){
    		bb_graphics.bb_DrawImage(bb_image,bb_x,bb_y,0);
    	}else if(bb_mousedownimage!=null && bb_mousedown==true){
    		bb_graphics.bb_DrawImage(bb_mousedownimage,bb_x,bb_y,0);
    	}else if(bb_mouseoverimage!=null && bb_mouseover==true){
    		bb_graphics.bb_DrawImage(bb_mouseoverimage,bb_x,bb_y,0);
    	}else if(bb_image!=null && bb_mouseover==true){
    		// no hover image: tint the normal image instead
    		bb_graphics.bb_SetColor(32.0F,255.0F,255.0F);
    		bb_graphics.bb_DrawImage(bb_image,bb_x,bb_y,0);
    		bb_graphics.bb_SetColor(255.0F,255.0F,255.0F);
    	}	         	    		    		
    }
}
