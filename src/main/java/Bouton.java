import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Bouton de la calculatrice : un texte et une image, lue a la racine du classpath comme dans
 * Fenetre.load, qui lui sert d'icone.
 */
public class Bouton extends JButton {
	/**
	 * A missing image gives a null URL, and building the ImageIcon then fails.
	 */
	public Bouton(String texte, String image) {
		super(texte, new ImageIcon(Main.class.getResource(image)));
	}
}
