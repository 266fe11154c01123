/*
 * Panel drawing a sunken outer frame and a raised inner frame, with insets that keep child
 * components inside both.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

class IDMStatPanel extends Panel {
	
	int ivBorder = 2;
	int ivGap = 2;
	
	public void paint(Graphics g) 
	{
		Dimension  dim = this.getSize();
		g.setColor(Color.black);
		g.draw3DRect(0,0,dim.width-2,dim.height-2,false);
		g.setColor(Color.white);
		g.draw3DRect(ivBorder,ivBorder,dim.width-2*ivBorder-2,dim.height-2*ivBorder-2,true);
	}
	
	public Insets getInsets()
	{
		// With the defaults each side is 2*2+2 = 6 pixels.
		return new Insets(ivBorder*2+ivGap,ivBorder*2+ivGap,ivBorder*2+ivGap,ivBorder*2+ivGap);
	}
}
