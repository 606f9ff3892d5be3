import java.util.ArrayList;

/**
 * Classe permettant de créer un <code>Nombre</code> (au sens de la boulier neperien) comme une liste de <code>Chiffres</code>.
 */
public class Nombre {

    //La liste de chiffres comprenant le nombre
    private ArrayList<Chiffre> Chiffres = new ArrayList<Chiffre>();

    //Constructeur d'un Nombre vide

    public Nombre() {

    }

    //Constructeur de Nombre prenant en compte un Chiffre

    public Nombre(Chiffre c) {
        // Pads every lower position with an empty Chiffre so that list index i holds the digit of
        // exposant i, which the arithmetic loops rely on when they align digits by index.
        for (int i = 0; i<c.getExposant();i++) {
            Chiffres.add(new Chiffre(i,0,0));
        }
        ajouter(c);
    }

    //Constructeur de Nombre prenant en compte un Nombre
    public Nombre(Nombre n) {
        // Copies only the first digit through the single-digit constructor, then appends the rest;
        // the appended Chiffre objects are shared with n, not duplicated.
        this(n.Chiffres.get(0));
        for (int i = 1; i<n.Chiffres.size();i++) {
            Chiffres.add(n.Chiffres.get(i));
        }
    }

    /**
     * Returns the live list, so callers that modify it change this Nombre.
     */
    public ArrayList<Chiffre> getChiffres() {
        return Chiffres;
    }

    /**
     * Throws on a Nombre built with the empty constructor, since its list has no elements.
     */
    public Chiffre getLast() {
        return Chiffres.get(Chiffres.size()-1);
    }

    /**
     * True when every digit has zero points and zero barres, including when the list is empty.
     */
    public boolean is_null() {
        for (int i = 0; i<Chiffres.size();i++) {
            if (Chiffres.get(i).getPoints()!=0 || Chiffres.get(i).getBarres()!=0) {
                return false;
            }
        }
        return true;
    }

    //Methode permettant d'homogeneiser les tailles de deux nombres
    public Nombre adapterTaille(Nombre n) {
        // Pads a copy with empty digits up to n's length and leaves this Nombre unchanged; if this
        // is already longer, the copy keeps its own length.
        Nombre res = new Nombre(this);
        for (int i = Chiffres.size();i<n.Chiffres.size();i++) {
            res.ajouter(new Chiffre(i,0,0));
        }
        return res;
    }
    
    //Methode permettant de renvoyer les 2 nombres tries en fonction de l'ordre de grandeur
    
    public Nombre[] tri(Nombre n) {
    	// Index 0 receives the smaller number and index 1 the larger; sizes are compared first,
    	// then digits from the highest exposant down, barres before points.
    	Nombre[] Resultat = new Nombre[2];
    	if (Chiffres.size()==n.Chiffres.size()) {
    		for (int i = Chiffres.size()-1; i>=0;i--) {
    			if (Chiffres.get(i).getBarres()!=n.Chiffres.get(i).getBarres()) {
    				if (Chiffres.get(i).getBarres() < n.Chiffres.get(i).getBarres()) {
    					Resultat[0] = this;
    			    	Resultat[1] = n;
    					return Resultat;
    				}
    				else {
    					Resultat[0] = n;
    			    	Resultat[1] = this;
    					return Resultat;
    				}
    			}
    			else if (Chiffres.get(i).getPoints()!=n.Chiffres.get(i).getPoints()) {
    				if (Chiffres.get(i).getPoints()<n.Chiffres.get(i).getPoints()) {
    					Resultat[0] = this;
    			    	Resultat[1] = n;
    					return Resultat;
    				}
    				else {
    					Resultat[0] = n;
    			    	Resultat[1] = this;
    					return Resultat;
    				}
    			}
    		}
    	}
    	else {
    		// With unequal list sizes the shorter list counts as smaller, so any zero-padded high
    		// digits change the order.
    		if (Chiffres.size()<n.Chiffres.size()) {
    			Resultat[0] = this;
    	    	Resultat[1] = n;
    			return Resultat;
    		}
    		else {
    			Resultat[0] = n;
    	    	Resultat[1] = this;
    			return Resultat;
    		}
    	}
    	//sinon, both equal
    	Resultat[0] = this;
    	Resultat[1] = n;
    	return Resultat;
    }

    //Ajout d'un chiffre a un nombre (seul le dernier chiffre ajoute sera correct)
    public void ajouter(Chiffre c) {
        // Appends without checking the exposant, so the caller must add digits in exposant order.
        Chiffres.add(c);
    }

    //Ajout d'un point sur le chiffre d'exposant e
    public Nombre ajouterPoint(int e) {
        // Routes the point through additionner so that five points turn into a barre and carries
        // move upward.
        return additionner(new Nombre(new Chiffre(e,1,0)));
    }

    //Ajout d'une barre sur le chiffre d'exposant e
    public Nombre ajouterBarre(int e) {
        return additionner(new Nombre(new Chiffre(e,0,1)));
    }

    //Ajout d'un 0 a notre nombre (chiffre le plus grand)
    public Nombre ajouterExposant() {
        // Caps the number at six digits, the number of rows the display draws; at the cap the call
        // returns this unchanged.
        if (Chiffres.size()<6) {
            return additionner(new Nombre(new Chiffre(Chiffres.size(),0,0)));
        }
        return this;
    }

    //Ajout d'un 0 a notre nombre (chiffre le plus grand)
    public Nombre ajouterZero() {
        // A zero top digit needs only one new position; otherwise two additions are made, since
        // the first only adds an empty digit on top.
        Chiffre c = Chiffres.get(Chiffres.size()-1);
        if (c.getPoints()==0 && c.getBarres()==0) {
            return this.ajouterExposant();
        }
        return this.ajouterExposant().ajouterExposant();
    }

    //Methode reecrivant celle de sa classe mere, elle affiche le nombre tel que decrit dans cette Classe
    @Override
    public String toString() {
        String res = "";
        // Highest exposant is written first, so the string reads from the most significant digit.
        for (int i = Chiffres.size()-1; i>=0; i--) {
            res+=Chiffres.get(i).toString();
        }
        return res;
    }

    //Methode permettant d'additionner deux nombres et de renvoyer le resultat
    public Nombre additionner(Nombre n) {
        Nombre Resultat = new Nombre();
        Chiffre Retenue = new Chiffre(0,0,0);
        // Both operands are padded to a common length so that index i pairs digits of the same
        // exposant.
        Nombre nb1 = this.adapterTaille(n);
        Nombre nb2 = n.adapterTaille(this);
        for (int i = 0; i< nb1.Chiffres.size();i++) {
            int Points = nb1.Chiffres.get(i).getPoints() + nb2.Chiffres.get(i).getPoints() + Retenue.getPoints();
            int Barres = nb1.Chiffres.get(i).getBarres() + nb2.Chiffres.get(i).getBarres() + Retenue.getBarres();
            // Clears the carry once it has been consumed; it is set again below if this digit
            // overflows.
            Retenue.setChiffre(i,0,0);
            // Five points make a barre, and four barres carry one point into the next digit, so a
            // digit is worth 20. Example: 3 barres 4 points plus 0 barres 2 points gives 6 points,
            // which becomes 1 point and 4 barres, then 0 barres and a carry of one point.
            if (Points>4) {
                Points-=5;
                Barres+=1;
            }
            if (Barres>3) {
                Barres-=4;
                Retenue.setChiffre(i+1, 1, 0);
            }
            Resultat.ajouter(new Chiffre(i,Points,Barres));
        }
        // A carry out of the top digit grows the result by one digit and reuses the Retenue object
        // as that digit.
        if (Retenue.getPoints()!=0 || Retenue.getBarres()!=0) {
            Resultat.ajouter(Retenue);
        }
        return Resultat;
    }

    //Methode permettant d'additionner deux nombres et de renvoyer les etapes du calcul
    public ArrayList<PanneauDetail> additionnerDetail(Nombre n) {
        ArrayList<PanneauDetail> EtapesResultat = new ArrayList<PanneauDetail>();
        // Starts from a single zero digit so the first step panel has a number to draw.
        Nombre Resultat = new Nombre(new Chiffre(0,0,0));
        Nombre Retenue = new Nombre(new Chiffre(0,0,0));
        Nombre nb1 = this.adapterTaille(n);
        Nombre nb2 = n.adapterTaille(this);
        EtapesResultat.add(new PanneauDetail());
        // The first panel shows the operands before any digit has been processed.
        EtapesResultat.get(EtapesResultat.size()-1).setNombres(new Nombre(Retenue),this,n,new Nombre(Resultat));
        for (int i = 0; i < nb1.Chiffres.size();i++) {
            int Points = nb1.Chiffres.get(i).getPoints() + nb2.Chiffres.get(i).getPoints() + Retenue.Chiffres.get(i).getPoints();
            int Barres = nb1.Chiffres.get(i).getBarres() + nb2.Chiffres.get(i).getBarres() + Retenue.Chiffres.get(i).getBarres();
            // Adds a slot for the next position before it can be read as Retenue.Chiffres.get(i)
            // on the next pass.
            Retenue.ajouter(new Chiffre(i+1,0,0));
            if (Points>4) {
                Points-=5;
                Barres+=1;
            }
            if (Barres>3) {
                Barres-=4;
                // Retenue is rebuilt by addition rather than set in place, so each step panel
                // keeps the carry history up to that digit.
                Retenue = Retenue.additionner(new Nombre(new Chiffre(i+1, 1, 0)));
            }
            Resultat = Resultat.additionner(new Nombre(new Chiffre(i, Points, Barres)));
            EtapesResultat.add(new PanneauDetail());
            // Panels receive copies of the carry and the result, so later steps do not alter
            // earlier frames.
            EtapesResultat.get(EtapesResultat.size()-1).setNombres(new Nombre(Retenue), this, n,new Nombre(Resultat));
        }
        // Only the top carry digit is added; all lower carries have already been consumed in the
        // loop.
        if (Retenue.getLast().getPoints()!=0 || Retenue.getLast().getBarres()!=0) {
            Resultat = Resultat.additionner(new Nombre(Retenue.getLast()));
            EtapesResultat.add(new PanneauDetail());
            EtapesResultat.get(EtapesResultat.size()-1).setNombres(new Nombre(Retenue), this, n,new Nombre(Resultat));
        }
        return EtapesResultat;
    }

    //Methode permettant de soustraire deux nombres et de renvoyer le resultat
    //Pour l'instant plus grand -plus petit
    public Nombre soustraire(Nombre n) {
        Nombre Resultat = new Nombre(new Chiffre(0,0,0));
        Chiffre Retenue = new Chiffre(0,0,0);
        // The larger operand is always the minuend, so the result is the difference without a
        // sign; tri is called again on the next line to get the subtrahend.
        Nombre nb1 = this.adapterTaille(n).tri(n.adapterTaille(this))[1];
        Nombre nb2 = this.adapterTaille(n).tri(n.adapterTaille(this))[0];
        for (int i = 0; i< nb1.Chiffres.size();i++) {
            int Points = nb1.Chiffres.get(i).getPoints() - nb2.Chiffres.get(i).getPoints() - Retenue.getPoints();
            int Barres = nb1.Chiffres.get(i).getBarres() - nb2.Chiffres.get(i).getBarres() - Retenue.getBarres();
            Retenue.setChiffre(i,0,0);
            // Borrowing mirrors the addition: one barre becomes five points, and one point of the
            // next digit becomes four barres.
            if (Points<0) {
                Points+=5;
                Barres-=1;
            }
            if (Barres<0) {
                Barres+=4;
                Retenue.setChiffre(i+1, 1, 0);
            }
            Resultat = Resultat.additionner(new Nombre(new Chiffre(i,Points,Barres)));
        }

        // A borrow still pending after the top digit is appended as an extra digit.
        if (Retenue.getPoints()!=0 || Retenue.getBarres()!=0) {
            Resultat.ajouter(Retenue);
        }
        return Resultat;
    }


    //Methode permettant de soustraire deux nombres et de renvoyer les etapes du calcul
    public ArrayList<PanneauDetail> soustraireDetail(Nombre n) {
        ArrayList<PanneauDetail> EtapesResultat = new ArrayList<PanneauDetail>();
        Nombre Resultat = new Nombre(new Chiffre(0,0,0));
        Nombre Retenue = new Nombre(new Chiffre(0,0,0));
        // Uses the same ordering as soustraire, so the panels show larger minus smaller.
        Nombre nb1 = this.adapterTaille(n).tri(n.adapterTaille(this))[1];
        Nombre nb2 = this.adapterTaille(n).tri(n.adapterTaille(this))[0];
        EtapesResultat.add(new PanneauDetail());
        EtapesResultat.get(EtapesResultat.size()-1).setNombres(new Nombre(Retenue),this,n,new Nombre(Resultat));
        for (int i = 0; i< nb1.Chiffres.size();i++) {
            int Points = nb1.Chiffres.get(i).getPoints() - nb2.Chiffres.get(i).getPoints() - Retenue.Chiffres.get(i).getPoints();
            int Barres = nb1.Chiffres.get(i).getBarres() - nb2.Chiffres.get(i).getBarres() - Retenue.Chiffres.get(i).getBarres();
            // Adds a slot for the next position's borrow before it is read on the next pass.
            Retenue.ajouter(new Chiffre(i+1,0,0));
            if (Points<0) {
                Points+=5;
                Barres-=1;
            }
            if (Barres<0) {
                Barres+=4;
                Retenue = Retenue.additionner(new Nombre(new Chiffre(i+1, 1, 0)));
            }
            Resultat = Resultat.additionner(new Nombre(new Chiffre(i, Points, Barres)));
            EtapesResultat.add(new PanneauDetail());
            EtapesResultat.get(EtapesResultat.size()-1).setNombres(new Nombre(Retenue), this, n,new Nombre(Resultat));
        }
        if (Retenue.getLast().getPoints()!=0 || Retenue.getLast().getBarres()!=0) {
            // The whole Retenue Nombre is added here, while additionnerDetail adds only its last
            // digit.
            Resultat = Resultat.additionner(new Nombre(Retenue));
            EtapesResultat.add(new PanneauDetail());
            EtapesResultat.get(EtapesResultat.size()-1).setNombres(new Nombre(Retenue), this, n,new Nombre(Resultat));
        }
        return EtapesResultat;
    }

    //Methode permettant de multiplier deux nombres et de renvoyer le resultat
    public Nombre multiplier(Nombre n) {
        Nombre Resultat = new Nombre(new Chiffre(0, 0, 0));
        for (int i = 0; i < this.getChiffres().size(); i++) {
        	int Points = this.getChiffres().get(i).getPoints();
        	int Barres = this.getChiffres().get(i).getBarres();
        	// Adds n once for each unit of this, where a digit is worth points plus five times
        	// barres, times 20 to the power of its index. Example: 1 barre 2 points at index 1
        	// gives 7 times 20, so 140 additions.
        	for (int j = 0; j<(Points + 5*Barres)*Math.pow(20, i); j++) {
        		Resultat = Resultat.additionner(n);
        	}
        }
        return Resultat;
    }

}
