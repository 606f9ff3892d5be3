import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class Panneau extends JPanel {
	// Variables basiques
	private Nombre nombre1 = new Nombre();
	private Nombre nombre2 = new Nombre();
	private Nombre resultat = new Nombre();
	private String operateur = " ";
	private boolean second = false;
	// Le chiffre sur lequel on se trouve si il y a plusieurs barre de boulier
	// neperiens, par défaut 0
	private int exposantCourant = 0;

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
		// On dessine le nom des champs (Nombre 1, Nombre 2, Resultat)
		g.drawString("Nombre 1", 15, 15);
		g.drawLine(100, 20, 100, 385);

		g.drawString("Nombre 2", 115, 15);
		g.drawLine(200, 20, 200, 385);

		g.drawString("Resultat", 220, 15);

		// Le pinceau devient bleu pour dessiner l'operateur
		g.setColor(Color.BLUE);

		// On grossit la taille des caracteres
		font = new Font("Arial", Font.BOLD, 20);
		g.setFont(font);

		// On trace l'operateur et le =
		g.drawString(operateur, 93, 17);
		g.drawString("=", 193, 17);

		// On affiche l'exposant courant
		if (second) {
			if (nombre2.getChiffres().size() < 7) {
				// Boxes the row being edited; at y = 302, row e spans fifty pixels and row 0 sits
				// at the bottom. Nombre 2 starts at x = 99.
				g.drawRect(99, 302 - 50 * exposantCourant, 100, 51);
			}

		} else {
			// Same box in the Nombre 1 column, hidden once the number has seven or more digits.
			if (nombre1.getChiffres().size() < 7) {
				g.drawRect(-1, 302 - 50 * exposantCourant, 100, 51);
			}

		}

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

				if (p != 0 || b != 0) {
					for (int nbBarre = 0; nbBarre < b; nbBarre++) {
						// Barres are stacked upward from the row's baseline, twelve pixels apart,
						// with higher exposants fifty pixels higher.
						g.fillRect(5, 330 - 12 * (nbBarre - 1) - 50 * e - 2, 90, 10);
					}

					for (int nbPoint = 0; nbPoint < p; nbPoint++) {
						// Points sit twelve pixels above the top barre, shifted by the barre count
						// b, and are spaced 23 pixels apart in x.
						g.fillOval(-14 + 23 * (nbPoint + 1), 330 - 12 * (b - 1) - 50 * e - 2, 10, 10);
					}
				} else if (i != nombre1.getChiffres().size() - 1) {
					// On dessine le 0, cercle en 0 barres et 0 points
					g.drawOval(20, 320 - 12 * (b - 1) - 50 * e - 2, 50, 18);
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
				if (p != 0 || b != 0) {
					for (int nbBarre = 0; nbBarre < b; nbBarre++) {
						g.fillRect(105, 330 - 12 * (nbBarre - 1) - 50 * e - 2, 90, 10);
					}
					for (int nbPoint = 0; nbPoint < p; nbPoint++) {
						g.fillOval(86 + 23 * (nbPoint + 1), 330 - 12 * (b - 1) - 50 * e - 2, 10, 10);
					}

				} else if (i != nombre2.getChiffres().size() - 1) {
					// On dessine le 0, cercle en 0 barres et 0 points
					g.drawOval(120, 320 - 12 * (b - 1) - 50 * e - 2, 50, 18);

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

				if (p != 0 || b != 0) {
					for (int nbBarre = 0; nbBarre < b; nbBarre++) {
						g.fillRect(205, 330 - 12 * (nbBarre - 1) - 50 * e - 2, 90, 10);
					}

					for (int nbPoint = 0; nbPoint < p; nbPoint++) {
						g.fillOval(186 + 23 * (nbPoint + 1), 330 - 12 * (b - 1) - 50 * e - 2, 10, 10);
					}

				}

				else {
					// On dessine le 0, cercle en 0 barres et 0 points
					g.drawOval(220, 320 - 12 * (b - 1) - 50 * e - 2, 50, 18);

				}

			}
		}
	}

	// Accesseurs
	public Nombre getNombre1() {
		return nombre1;
	}

	public Nombre getNombre2() {
		return nombre2;
	}

	public Nombre getResultat() {
		return resultat;
	}

	public String getOperateur() {
		return operateur;
	}

	public boolean getSecond() {
		return second;
	}

	public int getExposant() {
		return exposantCourant;
	}

	// Mutateurs
	public void setNombre1(Nombre n) {
		nombre1 = n;
	}

	public void setNombre2(Nombre n) {
		nombre2 = n;
	}

	public void setResultat(Nombre n) {
		resultat = n;
	}

	public void setNombres(Nombre nb1, Nombre nb2, Nombre res) {
		nombre1 = nb1;
		nombre2 = nb2;
		resultat = res;
	}

	public void setOperateur(String op) {
		operateur = op;
	}

	public void setSecond(boolean b) {
		second = b;
	}

	public void setExposant(int e) {
		exposantCourant = e;
	}

	// Deplacement sur le boulier (vers le bas)
	public void exposantMoins() {
		// Keeps the cursor at row 0 or above.
		if (exposantCourant > 0) {
			exposantCourant--;
		}
	}

	// Deplacement sur le boulier (vers le haut)
	public void exposantPlus() {
		// Stops at row 5, the highest of the six drawn rows.
		if (exposantCourant < 5) {
			exposantCourant++;
		}
	}

	// Methode permettant d'afficher le contenu du tableau boulier neperien, cela
	// permet d'obtenir de manier rapide une visualisation de la situation.
	@Override
	public String toString() {
		return "Nombre 1" + nombre1 + " " + "\n" + "Nombre 2" + nombre2 + "\nResultat" + resultat;

	}

	// Permet de remettre l'ensemble du boulier a 0. Pour se faire : on met tout les
	// nombres à 0, le chiffre courant est à 0. La valeur de second remise a
	// initiale et l'operateur a son etat vide
	public void reinitialiser() {
		// Each number gets a single zero digit rather than an empty list, so getLast and the
		// Nombre copy constructor still work afterwards.
		setNombres(new Nombre(new Chiffre(0, 0, 0)), new Nombre(new Chiffre(0, 0, 0)), new Nombre(new Chiffre(0, 0, 0)));
		setOperateur(" ");
		setExposant(0);
		setSecond(false);
		// Redraws right away so the cleared panel shows without waiting for another event.
		repaint();
	}

}
