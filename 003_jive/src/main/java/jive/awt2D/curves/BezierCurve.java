package jive.awt2D.curves;

public class BezierCurve {
  // Bezier descrive una curva (generale) di Bezier
	// h e' il parametro della curva (tra 0 e 1) del punto da calcolare
	// n e' il grado della curva, i punti di controllo sono n+1
	// i punti sono dati come una serie di punti xyz sono punti di controllo cioe' ancore
	public XYZ Bezier(XYZ[] p, int n, double h) {
		XYZ tempXYZ = new XYZ();
		
		int num, num2, num3;
		  double temp;
		   
		  tempXYZ.x = 0;
		  tempXYZ.y = 0;
		  tempXYZ.z = 0;
		  
		  double temp1 = 1;
		  double temp2=Math.pow(1-h,n);
		  for(int i=0;i<=n;i++) {
		    num = n;
		    num2 = i;
		    num3 = n-i;

		    // temp1 is h^i and temp2 is (1-h)^(n-i); both advance only after this product, ready
		    // for i+1.
		    temp=temp1*temp2;

		    temp1*=h;
		    temp2=Math.pow(1-h,n-i-1);
		    // coefficiente binomiale n!/(i!(n-i)!)
		    while(num>=1) {
		      // For n=3 and i=1 this multiplies by 3, 2 and 1 and divides by 2, giving 3.
		      temp *= num;
		      num--;
		      if(num2 > 1) {
		        temp /= num2;
		          num2--;
		      }
		      if(num3 > 1) {
		        temp /= num3;
		        num3--;
		      }
		    }
		    tempXYZ.x += p[i].x* temp;
		    tempXYZ.y += p[i].y* temp;
		    tempXYZ.z += p[i].z* temp;
		    	
		  }//for
		
		
	return tempXYZ;
		
	};
	
	//2 punti di controllo, un punto intermedio questa curva permette di aggiustare direzione dei punti
	public XYZ Bezier3(XYZ p0, XYZ p1, XYZ p2,double h) {
		XYZ tempXYZ = new XYZ();
		double _h2 = h*h;
		double h1 = 1-h;
		double _h1_2 = h1*h1;   
		// At h=0.5 the weights are 0.25, 0.5 and 0.25.
		tempXYZ.x=p0.x*_h1_2+2*p1.x*h1*h+p2.x*_h2;
		tempXYZ.y=p0.y*_h1_2+2*p1.y*h1*h+p2.y*_h2;
		tempXYZ.z=p0.z*_h1_2+2*p1.z*h1*h+p2.z*_h2;
		return tempXYZ;
	}
	
	// 2 punti di controllo e 2 intermedi
	public XYZ Bezier4(XYZ p0, XYZ p1, XYZ p2, XYZ p3, double h) {
		XYZ tempXYZ = new XYZ();
		double h1 = 1-h;

		tempXYZ.x=h1*h1*h1*p0.x+3*h*h1*h1*p1.x+3*h*h*h1*p2.x+h*h*h*p3.x;
		tempXYZ.y=h1*h1*h1*p0.y+3*h*h1*h1*p1.y+3*h*h*h1*p2.y+h*h*h*p3.y;
		tempXYZ.z=h1*h1*h1*p0.z+3*h*h1*h1*p1.z+3*h*h*h1*p2.z+h*h*h*p3.z;
		return tempXYZ;
	}
	
}
