/*
 * Renders a cube with image-textured faces in a 1000×500 Processing 3D window at 24 frames per
 * second. Each frame, draw prints two fixed text lines, moves the origin to the window centre,
 * applies three rotation angles and calls vertexCube. mouseDragged changes those angles between
 * frames. vertexCube loads its images and emits each face as a separate shape.
 */
import processing.core.PApplet;
import processing.core.PImage;

public class THE_MAIN_CUBE extends PApplet { 
/**
 * Rotation angles in radians, starting at zero and kept across frames so each drag adds to the
 * turn so far.
 */
float rotX, rotY, rotZ;

public void settings() {
  size(1000, 500, P3D);
}

public void setup() {  
  frameRate(24);
  
}

public void draw() {
  background(3,202,255);

  fill(250);
  textFont (loadFont("Avenir-Heavy-15.vlw"),13);
  text("STEP by STEP. SETTING AN IMAGE ON THE 3D SPACE ", 14, 20); 
  text("USE THE MOUSE TO ROTATE THE IMAGE ", 14, 40); 
  
  // Text is drawn before this so it stays fixed on screen, and centring the origin makes the cube
  // spin about its own middle.
  translate(width/2, height/2,0); 
  rotateX( rotX );
  rotateY( rotY );
  rotateZ( rotZ ); 
  stroke(255,100);
  
  vertexCube(2); 
} 

public void mouseDragged() {
  if (mouseButton == LEFT) { 
    // Each pixel of drag turns 0.01 radians, so a 50-pixel horizontal drag adds 0.5 to rotY.
    rotY += (mouseX - pmouseX) * 0.01f;
    rotX -= (mouseY - pmouseY) * 0.01f; 
  } else if (mouseButton == RIGHT) {
    rotZ += (mouseX - pmouseX) * 0.01f;
  } 
}  

// Draws the cube faces, each pushed outwards by offset so they don't overlap.
public void vertexCube(int offset) {
stroke(255,50); 
PImage surface;  
  // Half of a 200-unit edge, so with offset 2 the back face sits at z = -102.
  float sbox = 200/2f;
  beginShape(); 
  surface = loadImage("grass.png"); 
  texture(surface); 
     vertex(-sbox,-sbox, -sbox-offset, 0,0);
  vertex(sbox,-sbox, -sbox-offset,  400, 0);
  vertex(sbox, sbox, -sbox-offset,  400, 400);
  vertex(-sbox, sbox, -sbox-offset, 0,400);  
endShape();  


 beginShape();
 // This front face has no fill or texture, so only its outline shows.
 noFill();
 vertex(-sbox, sbox, sbox+offset);
 vertex(sbox, sbox, sbox+offset);
 vertex(sbox, -sbox, sbox+offset);
 vertex(-sbox, -sbox, sbox+offset);
 endShape(CLOSE);
 
fill(255); 
PImage back;   
   back = loadImage("hs05.png");  
   beginShape();
   texture(back);  
   fill(255);    
    vertex(-sbox,     sbox+offset,    sbox,  0, 0);
    vertex(sbox,      sbox+offset,    sbox,  400, 0); 
    vertex(sbox,      sbox+offset+.5f, -sbox,  400, 400);
    vertex(-sbox,     sbox+offset+.5f, -sbox,  0,400);
    endShape(CLOSE); 
    
    PImage left;   
   left = loadImage("hs03.png");   
   beginShape();
   texture(left); 
    vertex(-sbox-offset,     -sbox,    sbox,  0, 0);
    vertex(-sbox-offset,      sbox,    sbox,  400, 0);
    vertex(-sbox-offset-.5f,      sbox, -sbox,  400, 400);
    vertex(-sbox-offset-.5f,     -sbox, -sbox,  0,400);
    endShape(CLOSE);
    
    
      PImage right;   
   right = loadImage("hs02.png");   
   beginShape();
   texture(right); 
    vertex(sbox+offset,     -sbox,    sbox,  0, 0);
    vertex(sbox+offset,     sbox,    sbox,  400, 0);
    vertex(sbox+offset+.5f,  sbox, -sbox,  400, 400);
    vertex(sbox+offset+.5f, -sbox, -sbox,  0,400);
    endShape(CLOSE); 
} 

   static public void main(String args[]) { PApplet.main(new String[] { "THE_MAIN_CUBE" }); }
}
