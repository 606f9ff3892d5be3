/**
 * Entry point; the Fenetre constructor builds the whole interface and shows it.
 */
public class Main {
	public static void main(String[] args) {
		new Fenetre(); // On appelle le constructeur Fenetre
		
	}
}
