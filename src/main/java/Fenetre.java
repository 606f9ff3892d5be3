/*
 * Builds the calculator window: a Panneau drawing area on the left, a column of eleven image
 * buttons on the right, and a menu with a quit item and two help dialogs. Every button reports to
 * actionPerformed, which identifies it by its index in boutons. It then edits the Panneau's state:
 * the two Nombre operands, the result, the operator, the current exposant and whether input goes
 * to the second operand. Operator buttons switch input to the second operand. Equals and Etapes
 * compute the result from the stored operator, and Etapes also opens an AffichageDetailsCalcul
 * built from the step panels.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Fenetre extends JFrame implements ActionListener {
	private Panneau pan = new Panneau();
	/**
	 * actionPerformed depends on this order: 0 reset, 1 and 2 exposant up and down, 3 point, 4
	 * barre, 5 zero, 6 to 8 for +, - and *, 9 equals, 10 steps.
	 */
	private Bouton[] boutons = { new Bouton(" ", "Reset.png"), new Bouton(" ", "ExposantPlus.png"),
			new Bouton(" ", "ExposantMoins.png"), new Bouton(" ", "Point.png"), new Bouton(" ", "Barre.png"),
			new Bouton(" ", "Zero.png"), new Bouton(" ", "Plus.png"), new Bouton(" ", "Moins.png"),
			new Bouton(" ", "Fois.png"), new Bouton(" ", "Egal.png"), new Bouton(" ", "Etapes.png") };
	private JPanel container = new JPanel(); 
	
	public Fenetre() {
		// définit un titre pour notre fenêtre
		this.setTitle("Calculatrice");
		// définit sa taille : 460 pixels de large et 410 pixels de haut
		this.setSize(460, 410);
		
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		
		// Both operands and the result start as a single zero Chiffre each.
		pan.setNombres(new Nombre(new Chiffre(0, 0, 0)), new Nombre(new Chiffre(0, 0, 0)),
				new Nombre(new Chiffre(0, 0, 0)));
		
		container.setBackground(Color.white);
		container.setLayout(new BoxLayout(container, BoxLayout.LINE_AXIS));
		container.add(pan);
		
		pan.setPreferredSize(new Dimension(300, 410));
		
		JPanel panBoutons = new JPanel(); 
		
		for (int i = 0; i < boutons.length; i++) {
			boutons[i].addActionListener(this);
			// The two exposant buttons get half width so both fit on one row of the 150-pixel
			// column (5+47+5+47+5 = 109), while each 100-pixel button takes a row of its own.
			if (i == 1 || i == 2) {
				boutons[i].setPreferredSize(new Dimension(47, 30));
			} else {
				boutons[i].setPreferredSize(new Dimension(100, 30));
			}
			panBoutons.add(boutons[i]);
		}
		panBoutons.setPreferredSize(new Dimension(150, 440));
		panBoutons.setBackground(Color.decode("#ffedd6"));
		
		container.add(panBoutons);
		
		 
		/*-----------Menu---------------*/
		JMenuBar menubar=new JMenuBar();
		this.setJMenuBar(menubar);
		
		JMenu File=new JMenu("Fichier");
		menubar.add(File);
		JMenu help =new JMenu("Aide");
		menubar.add(help);
		 
		 JMenuItem Exit =new JMenuItem("Quitter");
		 File.add(Exit);
		 class exitaction implements ActionListener{
			 public void actionPerformed(ActionEvent e){
				 // Ends the JVM, the same outcome as closing the window with EXIT_ON_CLOSE.
				 System.exit(0);
			 }
		 }
		 Exit.addActionListener(new exitaction());
		 
		 JMenuItem about =new JMenuItem("Numération Maya");
		 help.add(about);
		 class aboutaction implements ActionListener{
			 public void actionPerformed(ActionEvent e){
				 ImageIcon img = new ImageIcon(Fenetre.load("numeration.jpg"));
				 String mess="Bonjour ! \n On va vous expliquer comment marche la calculatrice !\n";
				 mess+="\n";
				 mess+="La numérotation maya se lit de bas en haut en base de 20 avec 3 symboles :\n";
				 mess+="Le coquillage qui vaut 0, le point vaut 1 et la barre veut 5 ( voir l'image à gauche)\n";
				 mess+="Les trois colonnes représentent les trois étapes principales du calcul,  \n";
				 mess+="de base vous êtes dans la première colonne vous pouvez saisir votre chiffre grâce aux boutons point, barre et coquillage.\n";
				 mess+="Il vous suffit de saisir une opérande ( + , - , x ) pour aller a la deuxième colonne puis de faire = pour voir le résultat du calcul.\n";
				 mess+="Le bouton Etapes vous montre comment le calcul se déroule étape par étape pour mieux comprendre. \n";
				 mess+="\n Bon courage, calculez bien !";
				 JOptionPane.showMessageDialog(null,mess,"Numération Maya",JOptionPane.INFORMATION_MESSAGE,img);
			 }
		 }
		 about.addActionListener(new aboutaction());
		 
		 JMenuItem manu =new JMenuItem("Manuel d'utilisation");
		 help.add(manu);
		 class manuaction implements ActionListener{
			 public void actionPerformed(ActionEvent e){
				 ImageIcon img = new ImageIcon(Fenetre.load("boutons.PNG"));
				 String mess="Permet d'annuler un calculou d'effacer le nombre saisi \n";
				 mess+="\n";
				 mess+="Permet de naviguer entre les exposants \n";
				 mess+="\n";
				 mess+="Ajoute un point au nombre courant (+ 1)\n";
				 mess+="\n";
				 mess+="Ajoute une barre au nombre courant (+ 5)\n";
				 mess+="\n";
				 mess+="Ajoute un zero au nombre courant \n";
				 mess+="\n";
				 mess+="Passe à la deuxième colonne en mode addition\n";
				 mess+="\n";
				 mess+="Passe à la deuxième colonne en mode soustraction\n";
				 mess+="\n";
				 mess+="Passe à la deuxième colonne en mode multiplication\n";
				 mess+="\n";
				 mess+="Affiche le résultat dans la troisième colonne\n";
				 mess+="\n";
				 mess+="Ouvre une fenêtre qui permet de voir le calcul étape par étape";
				 JOptionPane.showMessageDialog(null,mess,"Manuel d'utilisation" ,JOptionPane.INFORMATION_MESSAGE,img);
			 }
		 }
		 manu.addActionListener(new manuaction());
		 
		this.setContentPane(container);

		
		// nous demandons maintenant à notre objet de s'afficher
		this.setVisible(true);

	}

	/**
	 * Runs when an operator button is pressed. If the second operand is not reported empty by
	 * is_null, the pending operation is folded into the first operand, and the second operand and
	 * the result are reset. For example, entering 2, +, 3 and then - first makes the first operand
	 * 2 additionner 3.
	 */
	public void operation() {
		if (!pan.getNombre2().is_null()) {
			if (pan.getOperateur() == "+") {
				pan.setNombres(pan.getNombre1().additionner(pan.getNombre2()), new Nombre(new Chiffre(0, 0, 0)),
						new Nombre(new Chiffre(0, 0, 0)));
				pan.repaint();
			} else if (pan.getOperateur() == "-") {
				pan.setNombres(pan.getNombre1().soustraire(pan.getNombre2()), new Nombre(new Chiffre(0, 0, 0)),
						new Nombre(new Chiffre(0, 0, 0)));
				pan.repaint();
			} else if (pan.getOperateur() == "*") {
				pan.setNombres(pan.getNombre1().multiplier(pan.getNombre2()), new Nombre(new Chiffre(0, 0, 0)),
						new Nombre(new Chiffre(0, 0, 0)));
				pan.repaint();
			}
		}
	}

	/**
	 * Runs before every digit edit. Once a result is present, the stored operation is applied to
	 * the operands again, and that value becomes the first operand while the second operand and
	 * the result are reset. Further input therefore continues from the previous result.
	 */
	public void ajoutSymbole() {
		if (!pan.getResultat().is_null()) {
			if (pan.getOperateur() == "+") {
				pan.setNombres(pan.getNombre1().additionner(pan.getNombre2()), new Nombre(new Chiffre(0, 0, 0)),
						new Nombre(new Chiffre(0, 0, 0)));
				pan.repaint();
			} else if (pan.getOperateur() == "-") {
				pan.setNombres(pan.getNombre1().soustraire(pan.getNombre2()), new Nombre(new Chiffre(0, 0, 0)),
						new Nombre(new Chiffre(0, 0, 0)));
				pan.repaint();
			} else if (pan.getOperateur() == "*") {
				pan.setNombres(pan.getNombre1().multiplier(pan.getNombre2()), new Nombre(new Chiffre(0, 0, 0)),
						new Nombre(new Chiffre(0, 0, 0)));
				pan.repaint();
			}
		}
	}

	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == boutons[0]) {
			pan.reinitialiser();
		}
		if (event.getSource() == boutons[1]) {
			this.ajoutSymbole();
			// getSecond decides which operand receives the edit.
			if (pan.getSecond()) {
				// Moving up from the highest existing exposant first appends a new digit position,
				// so the cursor never points past the operand's Chiffre list. For example, with
				// one Chiffre, exposant 0 equals size-1, so a position is added before moving to
				// 1.
				if (pan.getExposant() == (pan.getNombre2().getChiffres().size()-1)) {
					pan.setNombre2(pan.getNombre2().ajouterExposant());
				}
				pan.exposantPlus();
				pan.repaint();

			} else {
				if (pan.getExposant() == (pan.getNombre1().getChiffres().size()-1)) {
					pan.setNombre1(pan.getNombre1().ajouterExposant());
				}
				pan.exposantPlus();
				pan.repaint();
			}

		}
		if (event.getSource() == boutons[2]) {
			this.ajoutSymbole();
			pan.exposantMoins();
			pan.repaint();

		}
		if (event.getSource() == boutons[3]) {
			this.ajoutSymbole();
			if (pan.getSecond()) {
				// The point goes into the digit at the current exposant.
				pan.setNombre2(pan.getNombre2().ajouterPoint(pan.getExposant()));
				pan.repaint();
			} else {
				pan.setNombre1(pan.getNombre1().ajouterPoint(pan.getExposant()));
				pan.repaint();
			}

		}
		if (event.getSource() == boutons[4]) {
			this.ajoutSymbole();
			if (pan.getSecond()) {
				pan.setNombre2(pan.getNombre2().ajouterBarre(pan.getExposant()));
				pan.repaint();
			} else {
				pan.setNombre1(pan.getNombre1().ajouterBarre(pan.getExposant()));
				pan.repaint();
			}

		}
		if (event.getSource() == boutons[5]) {
			this.ajoutSymbole();
			if (pan.getSecond()) {
				// After the change, the cursor moves to the highest index of the operand's Chiffre
				// list.
				pan.setNombre2(pan.getNombre2().ajouterZero());
				pan.setExposant(pan.getNombre2().getChiffres().size()-1);
				pan.repaint();
			} else {
				pan.setNombre1(pan.getNombre1().ajouterZero());
				pan.setExposant(pan.getNombre1().getChiffres().size()-1);
				pan.repaint();
			}

		}
		
		if (event.getSource() == boutons[6]) {
			// This order matters: operation() must run before setOperateur so that it still sees
			// the previous operator. Resetting exposant to 0 starts the second operand at its
			// lowest position.
			pan.setSecond(true);
			this.operation();
			pan.setOperateur("+");
			pan.setExposant(0);
			pan.repaint();			
		}
		if (event.getSource() == boutons[7]) {
			pan.setSecond(true);
			this.operation();
			pan.setOperateur("-");
			pan.setExposant(0);
			pan.repaint();			
		}
		if (event.getSource() == boutons[8]) {
			pan.setSecond(true);
			this.operation();
			pan.setOperateur("*");
			pan.setExposant(0);
			pan.repaint();	
		}
		if (event.getSource() == boutons[9]) {
			// Input goes back to the first operand. The result is stored separately, so both
			// operands stay shown until the next edit folds them in through ajoutSymbole.
			pan.setSecond(false);
			pan.setExposant(0);
			if (pan.getOperateur() == "+") {
				pan.setResultat(pan.getNombre1().additionner(pan.getNombre2()));
				pan.repaint();
			} else if (pan.getOperateur() == "-") {
				pan.setResultat(pan.getNombre1().soustraire(pan.getNombre2()));
				pan.repaint();
			} else if (pan.getOperateur() == "*") {
				pan.setResultat(pan.getNombre1().multiplier(pan.getNombre2()));
				pan.repaint();
			}	
		}
		// Computes the result like equals, and for the + and - operators also opens a dialog built
		// from the detailed step panels.
		if (event.getSource() == boutons[10]) {
			pan.setSecond(false);
			pan.setExposant(0);
			if (pan.getOperateur() == "+") {
				pan.setResultat(pan.getNombre1().additionner(pan.getNombre2()));
				pan.repaint();
				// The dialog is modal with no parent, and its constructor calls setVisible(true),
				// so this handler waits here until the dialog is closed.
				new AffichageDetailsCalcul(null,"Etapes de calcul", true,pan.getNombre1().additionnerDetail(pan.getNombre2()),"+");
			}
			if (pan.getOperateur() == "-") {
				pan.setResultat(pan.getNombre1().soustraire(pan.getNombre2()));
				pan.repaint();
				new AffichageDetailsCalcul(null,"Etapes de calcul", true,pan.getNombre1().soustraireDetail(pan.getNombre2()),"-");
			}
		}
		
		
	}
	
/**
 * Reads an image from the classpath relative to Main's location. If an IOException occurs, it
 * prints the stack trace and returns null.
 */
private static Image load(String file) {
        
        try {
            // Notez que la méthode getResourceAsStream cible son chemin par rapport à la localisation du fichier de classe
            // Ici, l'image est dans le même dossier que la classe, donc je peux simplement écrire le nom du fichier
            return ImageIO.read(Main.class.getResourceAsStream(file));
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        
        return null;
    }

}
