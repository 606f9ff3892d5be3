/*
 * Drives the real calculator window through its Swing components and checks the state its Panneau
 * keeps. Each test builds a fresh Fenetre, collects its JButtons in the depth-first order chercher
 * returns so the index constants map to buttons, and disposes the window afterwards. Buttons are
 * pressed with doClick, and the test then reads Panneau getters and their toString forms, where
 * each digit is written [exponent,points,bars], highest digit first. Modal dialogs are read and
 * closed by a Timer while the action that opened them blocks.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Les travaux de la calculatrice, dans la vraie fenetre (sous l'ecran que donne xvfb-run)
public class FenetreTest {
	// Indices des boutons de Fenetre
	private static final int RESET = 0, EXPOSANT_PLUS = 1, EXPOSANT_MOINS = 2, POINT = 3, BARRE = 4, ZERO = 5,
			PLUS = 6, MOINS = 7, FOIS = 8, EGAL = 9, ETAPES = 10;

	private Fenetre fen;
	private Panneau pan;
	private ArrayList<JButton> boutons;
	/**
	 * Set by ouvrirDialogue to the first dialog that showed, or left null when none opened; it is
	 * already disposed when tests read it.
	 */
	private JDialog dialogue;

	@BeforeEach
	void ouvrir() {
		fen = new Fenetre();
		// The index constants depend on this order, so reordering the buttons in Fenetre breaks
		// every test.
		boutons = chercher(fen.getContentPane(), JButton.class, new ArrayList<JButton>());
		pan = chercher(fen.getContentPane(), Panneau.class, new ArrayList<Panneau>()).get(0);
	}

	@AfterEach
	void fermer() {
		fen.dispose();
	}

	//Les composants d'un type, dans l'ordre ou ils sont ajoutes
	private static <T> ArrayList<T> chercher(Container c, Class<T> type, ArrayList<T> trouves) {
		// Depth-first: a matching component is added before its own children are searched, which
		// fixes the order of the results.
		for (Component x : c.getComponents()) {
			if (type.isInstance(x)) {
				trouves.add(type.cast(x));
			}
			if (x instanceof Container) {
				chercher((Container) x, type, trouves);
			}
		}
		return trouves;
	}

	private void appuyer(int... indices) {
		for (int i : indices) {
			// doClick(0) runs the action listeners before returning, so the panel state can be
			// checked straight away.
			boutons.get(i).doClick(0);
		}
	}

	//Lance une action qui peut ouvrir un dialogue modal ; un Timer le lit puis le ferme
	private void ouvrirDialogue(Runnable action, Consumer<JDialog> lecture) {
		// Reset so that a call that opens no dialog leaves null for the test to check.
		dialogue = null;
		// The callback runs on the event dispatch thread and can find the dialog while
		// action.run() is blocked by the modal show; the null check reads only one dialog, and
		// disposing it in finally lets action.run() return even if lecture throws.
		Timer t = new Timer(100, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && dialogue == null) {
					dialogue = (JDialog) w;
					try {
						lecture.accept(dialogue);
					} finally {
						dialogue.dispose();
					}
				}
			}
		});
		t.start();
		action.run();
		t.stop();
	}

	@Test
	void saisirDesPointsEtDesBarres() {
		// Five points make one bar: [0,0,1].
		appuyer(POINT, POINT, POINT, POINT, POINT);
		assertEquals("[0,0,1]", pan.getNombre1().toString());
		// Four bars make 20, which carries one point to exponent 1 and leaves exponent 0 empty.
		appuyer(BARRE, BARRE, BARRE);
		assertEquals("[1,1,0][0,0,0]", pan.getNombre1().toString());
	}

	@Test
	void deplacerLExposantEtAjouterUnZero() {
		appuyer(EXPOSANT_PLUS);
		assertEquals(1, pan.getExposant());
		assertEquals(2, pan.getNombre1().getChiffres().size());
		appuyer(EXPOSANT_PLUS, EXPOSANT_PLUS, EXPOSANT_PLUS, EXPOSANT_PLUS, EXPOSANT_PLUS);
		assertEquals(5, pan.getExposant());
		assertEquals(6, pan.getNombre1().getChiffres().size());
		for (int i = 0; i < 6; i++) {
			appuyer(EXPOSANT_MOINS);
		}
		assertEquals(0, pan.getExposant());
		appuyer(RESET, POINT, ZERO);
		assertEquals(2, pan.getExposant());
		appuyer(POINT);
		assertEquals("[2,1,0][1,0,0][0,1,0]", pan.getNombre1().toString());
	}

	@Test
	void unOperateurPasseANombre2EtEnchaine() {
		appuyer(POINT, PLUS);
		assertTrue(pan.getSecond());
		assertEquals("+", pan.getOperateur());
		// The second operator computes 1 + 2 = 3 into nombre1 and clears nombre2.
		appuyer(POINT, POINT, FOIS);
		assertEquals("*", pan.getOperateur());
		assertEquals("[0,3,0]", pan.getNombre1().toString());
		assertTrue(pan.getNombre2().is_null());
	}

	@Test
	void egalDonneLeResultat() {
		// 3 bars + 4 points = 19, and 19 + 1 = 20.
		appuyer(BARRE, BARRE, BARRE, POINT, POINT, POINT, POINT, PLUS, POINT, EGAL);
		assertEquals("[1,1,0][0,0,0]", pan.getResultat().toString());
		// 1 - 5 gives 4, because the smaller number is taken from the larger.
		appuyer(RESET, POINT, MOINS, BARRE, EGAL);
		assertEquals("[0,4,0]", pan.getResultat().toString());
		// ZERO after one point makes 20, and 20 × 2 = 40.
		appuyer(RESET, ZERO, POINT, FOIS, POINT, POINT, EGAL);
		assertEquals("[1,2,0][0,0,0]", pan.getResultat().toString());
	}

	@Test
	void saisirApresUnResultatLeContinue() {
		// A point typed after EGAL adds to the result: 2 + 1 = 3.
		appuyer(POINT, PLUS, POINT, EGAL, POINT);
		assertEquals("[0,3,0]", pan.getNombre1().toString());
		assertTrue(pan.getResultat().is_null());
	}

	@Test
	void resetEffaceTout() {
		appuyer(POINT, PLUS, POINT, EXPOSANT_PLUS, EGAL, RESET);
		assertEquals("Nombre 1[0,0,0] \nNombre 2[0,0,0]\nResultat[0,0,0]", pan.toString());
		assertEquals(" ", pan.getOperateur());
		assertEquals(0, pan.getExposant());
		assertFalse(pan.getSecond());
	}

	@Test
	void etapesOuvreUneCarteParEtape() {
		ArrayList<Integer> cartesVues = new ArrayList<Integer>();
		// Records the number of cards, then the index of the visible card after each of three
		// clicks.
		Consumer<JDialog> feuilleter = d -> {
			ArrayList<PanneauDetail> cartes = chercher(d.getContentPane(), PanneauDetail.class,
					new ArrayList<PanneauDetail>());
			ArrayList<JButton> precedenteSuivante = chercher(d.getContentPane(), JButton.class, new ArrayList<JButton>());
			cartesVues.add(cartes.size());
			for (int clic : new int[] { 1, 0, 0 }) {
				precedenteSuivante.get(clic).doClick(0);
				for (int i = 0; i < cartes.size(); i++) {
					if (cartes.get(i).isVisible()) {
						cartesVues.add(i);
					}
				}
			}
		};
		appuyer(BARRE, BARRE, BARRE, POINT, POINT, POINT, POINT, PLUS, POINT);
		ouvrirDialogue(() -> appuyer(ETAPES), feuilleter);
		assertEquals("Etapes de calcul", dialogue.getTitle());
		assertEquals("[1,1,0][0,0,0]", pan.getResultat().toString());
		// trois cartes ; Suivante montre la 2e, Precedente revient a la 1re puis passe a la derniere
		assertEquals("[3, 1, 0, 2]", cartesVues.toString());

		cartesVues.clear();
		appuyer(RESET, POINT, MOINS, BARRE);
		ouvrirDialogue(() -> appuyer(ETAPES), feuilleter);
		assertEquals("[0,4,0]", pan.getResultat().toString());
		// 1 - 5 gives two cards.
		assertEquals(2, cartesVues.get(0));

		appuyer(RESET, POINT, FOIS, POINT);
		ouvrirDialogue(() -> appuyer(ETAPES), feuilleter);
		// A product opens no steps dialog.
		assertNull(dialogue);
	}

	@Test
	void aideOuvreSesDeuxMessagesAvecLeurImage() {
		for (int i = 0; i < 2; i++) {
			JOptionPane[] message = new JOptionPane[1];
			// Items 0 and 1 of the second menu open the two help messages.
			ouvrirDialogue(fen.getJMenuBar().getMenu(1).getItem(i)::doClick,
					d -> message[0] = chercher(d.getContentPane(), JOptionPane.class, new ArrayList<JOptionPane>()).get(0));
			assertEquals(i == 0 ? "Numération Maya" : "Manuel d'utilisation", dialogue.getTitle());
			// A positive width shows that the image was loaded.
			assertTrue(message[0].getIcon().getIconWidth() > 0);
		}
	}
}
