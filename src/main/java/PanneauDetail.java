import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

//Classe dediee a la creation d'un panneau tres similaire a la classe panneau, toutefois les differences resident dans le fait d'avoir une retenue supplementaire, de ne pas etre sur "l'exposant" courant et de designer en rouge la retenue pour decomposer le calcul.
public class PanneauDetail extends JPanel {
	// Variables basiques
	private Nombre nombre1 = new Nombre();
	private Nombre nombre2 = new Nombre();
	private Nombre resultat = new Nombre();
	private Nombre retenue = new Nombre();
	private String operateur = " ";

	@Override
	public void paintComponent(Graphics g) {
		// Couleur de fond
		g.setColor(Color.white);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		// On initialise le pinceau a noir
		g.setColor(Color.black);
		// On initialise la taille et la police du texte
		Font font = new Font("Arial", Font.BOLD, 15);
		g.setFont(font);
		g.setColor(Color.RED);
		// On dessine le nom des champs (Nombre 1, Nombre 2, Retenue, Resultat)
		g.drawString("Nombre 1", 15, 12);
		g.drawString("Nombre 2", 115, 12);
		g.drawLine(100, 20, 100, 385);
		g.drawString("Retenue", 220, 12);
		g.drawLine(200, 20, 200, 385);
		g.drawString("R\u00e9sultat", 320, 12);
		g.drawLine(300, 20, 300, 385);
		// Le pinceau devient bleu pour dessiner l'operateur
		g.setColor(Color.BLUE);
		// On grossit la taille des caracteres
		font = new Font("Arial", Font.BOLD, 20);
		g.setFont(font);
		// On trace l'operateur et le =
		g.drawString(operateur, 93, 15);
		g.drawString(operateur, 193, 15);
		g.drawString("=", 293, 15);
		// Le pinceau devient noir, on gere l'affichage des chiffres, un for par nombre
		g.setColor(Color.BLACK);
		// Affichage du premier nombre
		for (int i = 0; i < nombre1.getChiffres().size(); i++) {
			// Uniquement pour les nombres de moins de 7 chiffres
			if (i < 6) {
				Chiffre c = nombre1.getChiffres().get(i);
				int b = c.getBarres();
				int p = c.getPoints();
				int e = c.getExposant();
				g.setColor(Color.black);
				// The carry list has one more entry than the digits processed so far, so index
				// size - 1 is the digit the current step works on; it is drawn in red in every
				// column.
				if (i == retenue.getChiffres().size() - 1) {
					g.setColor(Color.RED);
				}
				if (p != 0 || b != 0) {
					for (int nbBarre = 0; nbBarre < b; nbBarre++) {
						// Rows start at 295 here instead of 330 as in Panneau, shifting the
						// drawing up to fit this panel.
						g.fillRect(5, 295 - 12 * (nbBarre - 1) - 50 * e - 2, 90, 10);
					}
					for (int nbPoint = 0; nbPoint < p; nbPoint++) {
						g.fillOval(-14 + 23 * (nbPoint + 1), 295 - 12 * (b - 1) - 50 * e - 2, 10, 10);
					}
				} else {
					// On dessine le 0, cercle en 0 barres et 0 points
					g.drawOval(20, 285 - 12 * (b - 1) - 50 * e - 2, 50, 18);
				}
			}
		}
		// Affichage du deuxieme nombre
		for (int i = 0; i < nombre2.getChiffres().size(); i++) {
			// Uniquement pour les nombres de moins de 7 chiffres
			if (i < 6) {
				Chiffre c = nombre2.getChiffres().get(i);
				int b = c.getBarres();
				int p = c.getPoints();
				int e = c.getExposant();
				g.setColor(Color.black);
				// The same current-digit test as for Nombre 1 keeps the red highlight on one row
				// across all columns.
				if (i == retenue.getChiffres().size() - 1) {
					g.setColor(Color.RED);
				}
				if (p != 0 || b != 0) {
					for (int nbBarre = 0; nbBarre < b; nbBarre++) {
						g.fillRect(105, 295 - 12 * (nbBarre - 1) - 50 * e - 2, 90, 10);
					}
					for (int nbPoint = 0; nbPoint < p; nbPoint++) {
						g.fillOval(86 + 23 * (nbPoint + 1), 295 - 12 * (b - 1) - 50 * e - 2, 10, 10);
					}
				}

				else {
					// On dessine le 0, cercle en 0 barres et 0 points
					g.drawOval(120, 285 - 12 * (b - 1) - 50 * e - 2, 50, 18);
				}
			}
		}

		// Affichage de la retenue
		for (int i = 0; i < retenue.getChiffres().size(); i++) {
			// Uniquement pour les nombres de moins de 7 chiffres
			if (i < 6) {
				Chiffre c = retenue.getChiffres().get(i);
				int b = c.getBarres();
				int p = c.getPoints();
				int e = c.getExposant();
				g.setColor(Color.black);

				// The newest carry slot is the one for the next digit and is drawn red with the
				// current row.
				if (i == retenue.getChiffres().size() - 1) {
					g.setColor(Color.RED);
				}

				if (p != 0 || b != 0) {
					for (int nbBarre = 0; nbBarre < b; nbBarre++) {
						g.fillRect(205, 295 - 12 * (nbBarre - 1) - 50 * e - 2, 90, 10);
					}
					for (int nbPoint = 0; nbPoint < p; nbPoint++) {
						g.fillOval(186 + 23 * (nbPoint + 1), 295 - 12 * (b - 1) - 50 * e - 2, 10, 10);
					}
				}

				else {
					// On dessine le 0, cercle en 0 barres et 0 points
					g.drawOval(220, 285 - 12 * (b - 1) - 50 * e - 2, 50, 18);
				}
			}
		}

		// Affichage du resultat
		for (int i = 0; i < resultat.getChiffres().size(); i++) {
			// Uniquement pour les nombres de moins de 7 chiffres
			if (i < 6) {
				Chiffre c = resultat.getChiffres().get(i);
				int b = c.getBarres();
				int p = c.getPoints();
				int e = c.getExposant();
				g.setColor(Color.black);

				// Result digits at the step's position are highlighted, showing the digit just
				// written.
				if (i == retenue.getChiffres().size() - 1) {
					g.setColor(Color.RED);
				}

				if (p != 0 || b != 0) {
					for (int nbBarre = 0; nbBarre < b; nbBarre++) {
						g.fillRect(305, 295 - 12 * (nbBarre - 1) - 50 * e - 2, 90, 10);
					}
					for (int nbPoint = 0; nbPoint < p; nbPoint++) {
						g.fillOval(286 + 23 * (nbPoint + 1), 295 - 12 * (b - 1) - 50 * e - 2, 10, 10);
					}
				} else {
					g.drawOval(320, 285 - 12 * (b - 1) - 50 * e - 2, 50, 18);
				}
			}
		}
	}

	//Accesseurs

	public Nombre getNombre1() {
		return nombre1;
	}

	public Nombre getNombre2() {
		return nombre2;
	}

	public Nombre getResultat() {
		return resultat;
	}

	public Nombre getRetenue() {
		return retenue;
	}

	public String getOperateur() {
		return operateur;
	}

	//Mutateurs

	public void setNombres(Nombre ret, Nombre nb1, Nombre nb2, Nombre res) {
		// The arguments are stored as given, not copied; the Detail methods in Nombre pass fresh
		// copies of Retenue and Resultat for each step.
		retenue = ret;
		nombre1 = nb1;
		nombre2 = nb2;
		resultat = res;
	}

	public void setOperateur(String op) {
		operateur = op;
	}

	// Methode permettant d'afficher le contenu du tableau boulier neperien, cela
	// permet d'obtenir de manier rapide une visualisation de la situation.
	@Override
	public String toString() {
		// Lists each number on its own line, in the same order as the columns, for a quick text
		// view of one step.
		return "Nombre 1" + nombre1 + "\n" + "Nombre 2" + nombre2 + "\nRetenue" + retenue + "\nResultat" + resultat;

	}
}
