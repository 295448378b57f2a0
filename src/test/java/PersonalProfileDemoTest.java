/*
 * Opens the demo window with its real main and feeds it mouse input through java.awt.Robot, then
 * checks the text fields, scrollbars and output label the listeners update. Each test gets a fresh
 * window from start and disposes it in stop. Every input step is followed by settle, so assertions
 * only read state after the event thread has handled the input. The close test runs this class's
 * own main in a child JVM to observe the exit status.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the window that main opens with real input from java.awt.Robot on an X display. */
public class PersonalProfileDemoTest {

  private Robot robot;
  private PersonalProfileDemo demo;
  private Component panel;

  @Before
  public void start() throws Exception {
    robot = new Robot();
    PersonalProfileDemo.main(new String[0]);
    Frame[] frames = Frame.getFrames();
    // Frames disposed by earlier tests can still be listed, so the newest frame is taken as the
    // one main just opened.
    demo = (PersonalProfileDemo) frames[frames.length - 1];
    // The component at frame point (200, 200) is treated as the panel whose clicks and drags set
    // the coordinates.
    panel = demo.getComponentAt(200, 200);
    // The window must be showing on screen before getLocationOnScreen in moveTo can be used.
    robot.delay(500);
    settle();
  }

  @After
  public void stop() {
    demo.dispose();
  }

  /** Gives the X server time to deliver the input, then waits for the listeners to run. */
  private void settle() {
    robot.delay(300);
    try {
      // An empty task queued behind the input returns only after every earlier event has been
      // dispatched.
      EventQueue.invokeAndWait(() -> { });
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  private void moveTo(Component c, int x, int y) {
    Point p = c.getLocationOnScreen();
    robot.mouseMove(p.x + x, p.y + y);
    settle();
  }

  private void click(Component c, int x, int y) {
    moveTo(c, x, y);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    settle();
  }

  @Test
  public void opensTheWindow() {
    assertTrue(demo.isShowing());
    assertEquals("Prueba para RRR", demo.getTitle());
    assertEquals(500, demo.getWidth());
    assertEquals(550, demo.getHeight());
    assertEquals("DATOS:", demo.salida.getText());
    assertEquals("Enviar", ((Button) demo.getComponentAt(350, 510)).getLabel());
    assertEquals("", demo.ejeX.getText());
    assertEquals("", demo.ejeY.getText());
  }

  private void assertArrowStep(Scrollbar bar, int x, int y, TextField field) {
    // A non-default output text lets the last assertion prove the scrollbar event reset it to
    // "DATOS:".
    demo.salida.setText("Enviando X = 1;Y = 2");
    click(bar, x, y);
    assertTrue(bar.getValue() > 0);
    assertEquals(String.valueOf(bar.getValue()), field.getText());
    assertEquals("DATOS:", demo.salida.getText());
  }

  @Test
  public void verticalScrollbarShowsItsValueInY() {
    Scrollbar bar = demo.sVertical;
    // Clicking 5 pixels above the bottom edge hits the down arrow, so the value rises by one step.
    assertArrowStep(bar, bar.getWidth() / 2, bar.getHeight() - 5, demo.ejeY);
  }

  @Test
  public void horizontalScrollbarShowsItsValueInX() {
    Scrollbar bar = demo.sHorizontal;
    assertArrowStep(bar, bar.getWidth() - 5, bar.getHeight() / 2, demo.ejeX);
  }

  private void assertPointer(String x, String y, int horizontal, int vertical) {
    assertEquals(x, demo.ejeX.getText());
    assertEquals(y, demo.ejeY.getText());
    assertEquals(horizontal, demo.sHorizontal.getValue());
    assertEquals(vertical, demo.sVertical.getValue());
    assertEquals("DATOS:", demo.salida.getText());
  }

  @Test
  public void clickOnThePanelMovesFieldsAndScrollbars() {
    demo.salida.setText("Enviando X = 1;Y = 2");
    click(panel, 120, 45);
    assertPointer("120", "45", 120, 45);
  }

  @Test
  public void dragPastTheEdgeShowsRawFieldsAndClampedScrollbars() {
    moveTo(panel, 100, 100);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    // Moving while the button is held makes a drag that ends outside the panel at (-25, 420).
    moveTo(panel, -25, 420);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    settle();
    // The fields keep the raw -25 and 420, while the scrollbars hold 0 and 390.
    assertPointer("-25", "420", 0, 390);
  }

  @Test
  public void enviarShowsTheFieldsUnchecked() {
    Component button = demo.getComponentAt(350, 510);
    click(button, 10, 10);
    // With both fields empty the message still goes out, so nothing checks the input first.
    assertEquals("Enviando X = ;Y = ", demo.salida.getText());
    demo.ejeX.setText("120");
    demo.ejeY.setText("45");
    click(button, 10, 10);
    assertEquals("Enviando X = 120;Y = 45", demo.salida.getText());
  }

  @Test
  public void closingTheWindowEndsTheProgram() throws Exception {
    Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-cp", System.getProperty("java.class.path"), "PersonalProfileDemoTest").inheritIO().start();
    try {
      assertTrue(child.waitFor(60, TimeUnit.SECONDS));
      assertEquals(0, child.exitValue());
    } finally {
      // Kills the child if it hung past the timeout, so no window process outlives the test.
      child.destroyForcibly();
    }
  }

  /** The child of closingTheWindowEndsTheProgram: only the window's own close may end it with 0. */
  public static void main(String[] args) {
    PersonalProfileDemo.main(args);
    Frame frame = Frame.getFrames()[0];
    // dispatchEvent runs the close listeners on this thread, so an exit there happens before the
    // exit with status 2.
    frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    System.exit(2);
  }
}
