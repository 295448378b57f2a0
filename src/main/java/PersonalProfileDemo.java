/*
 * Builds an AWT window where a yellow area, two scrollbars and two text fields are kept in step,
 * and a button copies the two fields into a label. Moving a scrollbar writes its value into the
 * matching field. Clicking or dragging on the yellow area writes the pointer coordinates into both
 * fields and both scrollbars. All handlers share the frame's component fields.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class PersonalProfileDemo extends Frame {

  public TextField ejeY;
  public TextField ejeX;
  public Scrollbar sVertical;
  public Scrollbar sHorizontal;
  public Label salida;
  public Image imagen;

  public PersonalProfileDemo () {
    super("Prueba para RRR");
    setResizable(true);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // System.exit stops the whole JVM rather than only disposing this frame.
        System.exit(0);
      }
    } );

    sVertical = new Scrollbar(Scrollbar.VERTICAL);
    sHorizontal = new Scrollbar(Scrollbar.HORIZONTAL);
    // Maximums match the yellow panel's 380 by 400 size, so a pointer offset maps directly to a
    // scrollbar value; with the default visible amount of 10 the largest reachable value is the
    // maximum minus 10, e.g. 390 vertically.
    sVertical.setMaximum(400);
    sHorizontal.setMaximum(380);
    // With no layout manager, each component needs explicit setBounds or it stays zero-sized.
    this.setLayout(null);

    // A one-cell grid stretches the scrollbar to fill the panel's bounds.
    Panel pan = new Panel(new GridLayout(1, 1));
    pan.setBounds(0, 465, 430, 25);
    this.add(pan);
    pan.add(sHorizontal);
    Panel pan2 = new Panel(new GridLayout(1, 1));
    pan2.setBounds(430, 25, 25, 465);
    this.add(pan2);
    pan2.add(sVertical);

    ejeX = new TextField("");
    ejeX.setBounds(10, 500, 70, 30);
    this.add(ejeX);
    ejeY = new TextField("");
    ejeY.setBounds(355, 10, 70, 30);
    this.add(ejeY);

    // This panel holds no children and serves only as the mouse target; event coordinates are
    // relative to its own top-left corner.
    Panel pan3 = new Panel(new GridLayout(1, 1));
    pan3.setBounds(30, 50, 380, 400);
    pan3.setBackground(Color.yellow);
    this.add(pan3);
    
    Button btEnviar = new Button("Enviar");
    btEnviar.setBounds(300, 495, 110, 35);
    btEnviar.setBackground(Color.orange);
    this.add(btEnviar);

    salida = new Label("DATOS:");
    salida.setBounds(25, 10, 320, 30);
    this.add(salida);

    sVertical.addAdjustmentListener(new tratarVertical());
    sHorizontal.addAdjustmentListener(new tratarHorizontal());
    btEnviar.addMouseListener(new MouseListener() {
      public void mouseClicked(MouseEvent evt) {
        // Fields "120" and "45" give "Enviando X = 120;Y = 45"; the text is used as typed, not
        // checked as numbers.
        String aEnviar = "Enviando X = "+ejeX.getText()+";"+"Y = "+ejeY.getText();
        salida.setVisible(true);
        salida.setText(aEnviar);
      }

      public void mouseEntered(MouseEvent evt) {}
      public void mouseExited(MouseEvent evt) {}
      public void mousePressed(MouseEvent evt) {}
      public void mouseReleased(MouseEvent evt) {}
    } );
    // clicks and drags on the yellow panel move both scrollbars to the pointer position
    pan3.addMouseListener(new puntoMouse());
    pan3.addMouseMotionListener(new movMouse());

    this.setBackground(new Color(153, 170, 255));
    this.pack();
    // Setting the size after pack gives the window 500 by 550 regardless of the packed size.
    this.setSize(500, 550);
    this.setVisible(true);
  }

  public static void main(String[] args) {
    new PersonalProfileDemo();
  }

  class tratarVertical implements AdjustmentListener {
    public tratarVertical() {}
    public void adjustmentValueChanged(AdjustmentEvent evt) {
      ejeY.setText(Integer.toString(sVertical.getValue()));
      // Resetting the label clears any message shown by the button once a coordinate changes.
      salida.setText("DATOS:");
    }
  }
  
  class tratarHorizontal implements AdjustmentListener {
    public tratarHorizontal() {}
    public void adjustmentValueChanged(AdjustmentEvent evt) {
      ejeX.setText(Integer.toString(sHorizontal.getValue()));
      salida.setText("DATOS:");
    }
  }
  
  class puntoMouse implements MouseListener {
    Integer valorX;
    Integer valorY;
    public puntoMouse() {}
    /**
     * Scrollbar.setValue fires no AdjustmentEvent, so the fields are set here directly; the
     * scrollbar clamps into its range while the field keeps the raw coordinate, e.g. a click at
     * y=398 shows 398 but puts the bar at 390.
     */
    public void mouseClicked(MouseEvent evt) {
      valorX = new Integer(evt.getX());
      valorY = new Integer(evt.getY());
      ejeX.setText(valorX.toString());
      ejeY.setText(valorY.toString());
      sHorizontal.setValue(valorX.intValue());
      sVertical.setValue(valorY.intValue());
      salida.setText("DATOS:");
    }
    public void mouseEntered(MouseEvent evt) {}
    public void mouseExited(MouseEvent evt) {}
    public void mousePressed(MouseEvent evt) {}
    public void mouseReleased(MouseEvent evt) {}
  }

  class movMouse implements MouseMotionListener {
    Integer valorX;
    Integer valorY;
    public movMouse() {}
    public void mouseMoved(MouseEvent evt) {}
    /**
     * Drags continue outside the panel, so coordinates can be negative or past the edge; the
     * fields show them unchanged while the scrollbars clamp.
     */
    public void mouseDragged(MouseEvent evt) {
      valorX = new Integer(evt.getX());
      valorY = new Integer(evt.getY());
      ejeX.setText(valorX.toString());
      ejeY.setText(valorY.toString());
      sHorizontal.setValue(valorX.intValue());
      sVertical.setValue(valorY.intValue());
      salida.setText("DATOS:");
    }
  }
}
