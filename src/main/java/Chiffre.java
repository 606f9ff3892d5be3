/**
 * Holds one digit position of a number as three counts: exposant, points and barres. toString
 * prints them in that order, so new Chiffre(2,3,1) gives "[2,3,1]".
 */
public class Chiffre {
	private int exposant;
	private int points;
	private int barres;

    // Constructor
    public Chiffre(int e,int p,int b) {
    	this.exposant= e;
    	this.points = p;
    	this.barres = b;
    }
    public int getExposant(){
    	return this.exposant;
    }
    public int getPoints(){
    	return this.points;
    }
    public int getBarres(){
    	return this.barres;
    }

    public void setExposant(int e){
    	this.exposant=e;
    }
    
    public void setPoints(int p){
    	this.points=p;
    }
    
    public void setBarres(int b){
    	this.barres=b;
    }
    
    public void setChiffre(int e, int p,int b){
    	this.exposant=e;
    	this.points=p;
    	this.barres=b;
    }
    
    public String toString() {
        return "[" + this.exposant + "," + this.points + "," + this.barres + "]";
    }
}
