/*
 * Shows a dialog that pages through a list of PanneauDetail panels one at a time, using previous
 * and next buttons. The constructor first gives every panel the operator string and repaints it.
 * It then calls initComponent, which registers each panel in a CardLayout under a generated name,
 * wires both buttons to step through that layout, and makes the dialog visible. setOperateurs can
 * later give the same panels a new operator and repaint them.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class AffichageDetailsCalcul extends JDialog {
	/**
	 * Shared by the two button listeners and the content panel; previous and next wrap around at
	 * the ends of the card list.
	 */
	private CardLayout cl = new CardLayout();
	private JPanel content = new JPanel(); 
	/**
	 * Holds "Card0", "Card1" and so on, one name per panel, in the same order as cards.
	 */
	private ArrayList<String> listContent = new ArrayList<String>();
	private ArrayList<PanneauDetail> cards;
	public AffichageDetailsCalcul(JFrame parent,String title,boolean modal,ArrayList<PanneauDetail> c,String op) {	
				super(parent,title,modal);
			    setResizable(false);
			    setSize(405,390);
				// Passing null centres the dialog on the screen rather than on the parent frame.
				setLocationRelativeTo(null);
				setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			    this.cards=c;
			    for (int i=0;i<cards.size();i++){
			        cards.get(i).setOperateur(op);
			        cards.get(i).repaint();
			    }
			    // initComponent ends with setVisible(true), so when modal is true the constructor
			    // does not return until the dialog is closed.
			    initComponent(); 
			}
	private void initComponent(){
		JPanel boutonPane = new JPanel(); 
		boutonPane.setBackground(Color.decode("#ffedd6"));
		ArrayList<JButton> boutons = new ArrayList<JButton>();
		
		boutons.add(new Bouton(" ","Precedente.png"));     
		boutons.get(boutons.size()-1).setPreferredSize(new Dimension(100, 30));
		boutons.get(boutons.size()-1).addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event) {
                cl.previous(content);
            } 
        });
		
		boutons.add(new Bouton(" ","Suivante.png"));     
		boutons.get(boutons.size()-1).setPreferredSize(new Dimension(100, 30));
		boutons.get(boutons.size()-1).addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event) {
                cl.next(content);
            } 
        });

		for(int i=0;i<boutons.size();i++){
			boutonPane.add(boutons.get(i));
        }
		
        content.setLayout(cl);
        for(int i=0;i<cards.size();i++){
        	listContent.add("Card"+i );
        	content.add(cards.get(i),listContent.get(i));
        	// CardLayout stretches the visible card to fill the centre area, so this small size
        	// does not limit what is drawn.
        	cards.get(i).setPreferredSize(new Dimension(10, 10));
        }
		
        getContentPane().add(boutonPane,BorderLayout.SOUTH);
        getContentPane().add(content,BorderLayout.CENTER);		
		setVisible(true);
	}
	
	public void setOperateurs(String op){
		for(int i=0;i<cards.size();i++){
			
			cards.get(i).setOperateur(op);
			System.out.println(cards.get(i).getOperateur());
			cards.get(i).repaint();
		}
	}
	
}
