import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

//Regles de calcul de Nombre, sans fenetre
public class NombreTest {

	//Construit un nombre a partir de ses chiffres (points, barres), de l'exposant 0 vers le haut
	private static Nombre nombre(int... pointsBarres) {
		Nombre n = new Nombre();
		// Values come in (points, bars) pairs and i / 2 is the exponent; an odd count fails on the
		// missing bars value.
		for (int i = 0; i < pointsBarres.length; i += 2) {
			n.ajouter(new Chiffre(i / 2, pointsBarres[i], pointsBarres[i + 1]));
		}
		return n;
	}

	@Test
	void additionnerPropageLesRetenues() {
		// 3 + 3 : cinq points font une barre
		assertEquals("[0,1,1]", nombre(3, 0).additionner(nombre(3, 0)).toString());
		// 39 + 1 : quatre barres font un point sur le chiffre au-dessus
		assertEquals("[1,2,0][0,0,0]", nombre(4, 3, 1, 0).additionner(nombre(1, 0)).toString());
		// 19 + 1 : la retenue du chiffre le plus haut ajoute un chiffre
		assertEquals("[1,1,0][0,0,0]", nombre(4, 3).additionner(nombre(1, 0)).toString());
	}

	@Test
	void soustraireRetireLePlusPetitDuPlusGrand() {
		// tailles differentes : 1 - 20 donne 20 - 1, le chiffre du haut decide ; emprunt au-dessus
		assertEquals("[1,0,0][0,4,3]", nombre(1, 0).soustraire(nombre(0, 0, 1, 0)).toString());
		// chiffres du haut egaux : le suivant decide (22 - 21)
		assertEquals("[1,0,0][0,1,0]", nombre(2, 0, 1, 0).soustraire(nombre(1, 0, 1, 0)).toString());
		// les barres avant les points : 4 - 5 donne 5 - 4
		assertEquals("[0,1,0]", nombre(4, 0).soustraire(nombre(0, 1)).toString());
	}

	@Test
	void multiplierCompteLesChiffresEnBase20() {
		// 20 x 2
		assertEquals("[1,2,0][0,0,0]", nombre(0, 0, 1, 0).multiplier(nombre(2, 0)).toString());
	}

	@Test
	void lesDetailsDonnentUneCarteParEtape() {
		// 19 + 1 : operandes, un chiffre, puis la retenue du haut
		ArrayList<PanneauDetail> etapes = nombre(4, 3).additionnerDetail(nombre(1, 0));
		assertEquals(3, etapes.size());
		// The last card holds the final result.
		assertEquals("[1,1,0][0,0,0]", etapes.get(2).getResultat().toString());
		// 1 - 20 : operandes, puis un chiffre apres l'autre
		etapes = nombre(1, 0).soustraireDetail(nombre(0, 0, 1, 0));
		assertEquals(3, etapes.size());
		assertEquals("[1,0,0][0,4,3]", etapes.get(2).getResultat().toString());
	}

	@Test
	void ajouterZeroEtExposantSArretentASixChiffres() {
		// un chiffre du haut nul ne demande qu'un exposant de plus
		assertEquals("[1,0,0][0,0,0]", nombre(0, 0).ajouterZero().toString());
		// sinon deux, mais jamais plus de six chiffres
		assertEquals(6, nombre(0, 0, 0, 0, 0, 0, 0, 0, 1, 0).ajouterZero().getChiffres().size());
	}
}
