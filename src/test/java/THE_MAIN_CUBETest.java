/*
 * Runs one THE_MAIN_CUBE sketch shared by all tests, copies the pixels of one early frame from the
 * sketch thread, then checks colours at fixed points and the rotation fields after posted mouse
 * events. The frame is grabbed once, before any event is posted, so pixel checks see the start
 * screen.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import processing.core.PApplet;
import processing.event.MouseEvent;

public class THE_MAIN_CUBETest {
static THE_MAIN_CUBE sketch;
/**
 * Volatile because the sketch thread writes it and the test thread reads it.
 */
static volatile int[] frame;

// Registered for "post", so it runs on the sketch's own thread right after its draw().
public static class Grab {
  public void post() {
    // Only the first frame after frameCount passes 3 is kept; later frames never overwrite it.
    if (frame == null && sketch.frameCount > 3) {
      sketch.loadPixels();
      frame = sketch.pixels.clone();
    }
  }
}

@BeforeClass
public static void start() throws InterruptedException {
  sketch = new THE_MAIN_CUBE();
  sketch.registerMethod("post", new Grab());
  PApplet.runSketch(new String[] { "THE_MAIN_CUBE" }, sketch);
  // Grab sees the first frames before any test posts a mouse event.
  waitFrames(5);
}

static void waitFrames(int n) throws InterruptedException {
  int target = sketch.frameCount + n;
  long end = System.currentTimeMillis() + 20000;
  while (sketch.frameCount < target) {
    // Fails if frameCount stops advancing for 20 seconds.
    assertTrue("the sketch stopped drawing", System.currentTimeMillis() < end);
    Thread.sleep(10);
  }
}

static int rgb(int x, int y) {
  // Pixels are row-major; the mask drops alpha so colours compare as 0xRRGGBB.
  return frame[y * sketch.width + x] & 0xFFFFFF;
}

@Test
public void startDrawsBackgroundTitleAndCube() {
  assertEquals(0x03CAFF, rgb(950, 450));
  // Looking into the open face: grass at the back, hs03 left, hs02 right, hs05 below.
  assertEquals(sketch.loadImage("grass.png").get(0, 0) & 0xFFFFFF, rgb(500, 250));
  assertEquals(sketch.loadImage("hs03.png").get(0, 0) & 0xFFFFFF, rgb(400, 250));
  assertEquals(sketch.loadImage("hs02.png").get(0, 0) & 0xFFFFFF, rgb(600, 250));
  assertEquals(sketch.loadImage("hs05.png").get(0, 0) & 0xFFFFFF, rgb(500, 355));
  boolean text = false;
  // Passes if any pixel in this band has red above 200.
  for (int y = 5; y < 45; y++)
    for (int x = 14; x < 300; x++)
      text |= (rgb(x, y) >> 16) > 200;
  assertTrue("no title text top-left", text);
}

static void post(int action, int x, int y, int button) throws InterruptedException {
  // Waiting two frames lets the sketch thread handle the queued event before rotations are read.
  sketch.postEvent(new MouseEvent(null, 0, action, 0, x, y, button, 1));
  waitFrames(2);
}

static void assertTurned(float x, float y, float z) {
  assertEquals(x, sketch.rotX, 1e-4);
  assertEquals(y, sketch.rotY, 1e-4);
  assertEquals(z, sketch.rotZ, 1e-4);
}

@Test
public void dragsTurnTheCube() throws InterruptedException {
  post(MouseEvent.MOVE, 500, 250, 0);
  // A left drag of 30 right and 20 up is expected to set rotX 0.20 and rotY 0.30; the right drag
  // of 40 right adds rotZ 0.40, and the centre drag changes nothing.
  post(MouseEvent.DRAG, 530, 230, PApplet.LEFT);
  assertTurned(0.20f, 0.30f, 0);
  post(MouseEvent.DRAG, 570, 260, PApplet.RIGHT);
  assertTurned(0.20f, 0.30f, 0.40f);
  post(MouseEvent.DRAG, 600, 200, PApplet.CENTER);
  assertTurned(0.20f, 0.30f, 0.40f);
}
}
