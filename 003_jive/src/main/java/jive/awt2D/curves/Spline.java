/*
 * Evaluates a B-spline curve from 2D control points. SplineKnots fills the integer knot array u,
 * SplineBlend computes the recursive basis weight of one control point at parameter v, SplinePoint
 * sums the weighted control points into one output slot, and SplineCurve steps v across the whole
 * knot range. u is shared by all calls, so SplineKnots must run first, and output must already
 * hold non-null points.
 */
package jive.awt2D.curves;

import jive.awt2D.JvPoint2D;

/**
* Calcola curve B-spline: i nodi, la funzione di blending e i punti della curva
* a partire dai punti di controllo.
*/

public class Spline {
	public static double SplineBlend(int k,int t,int[] u,double v)
		{
		      // valore restituito in caso di errore
		      double value = -666;
		      try {
		    if(t==1){
		    	// At the lowest order the span is half-open, so a v equal to the last knot gets
		    	// weight 0 everywhere.
		    	if((u[k] <= v) && (v < u[k+1])) value = 1; else value = 0;
		    }
		 else
		   {
		     // Zero-length knot spans drop the matching term instead of dividing by zero.
		     if(u[k+t-1]==u[k] && u[k+t]==u[k+1])
		       value=0;
		     else if(u[k+t-1]==u[k])
		       value = ((u[k+t]-v)/(u[k+t]-u[k+1])) * SplineBlend(k+1,t-1,u,v);
		     else if(u[k+t]==u[k+1])
		       value = (v-u[k])/(u[k+t-1]-u[k]) * SplineBlend(k,t-1,u,v);
		     else
		       value = (v-u[k])/(u[k+t-1]-u[k]) * SplineBlend(k,t-1,u,v) +
		         (u[k+t]-v)/(u[k+t]-u[k+1]) * SplineBlend(k+1,t-1,u,v);
		   }
		      } catch(Exception e) {
		      	System.err.println("t="+String.valueOf(t) +"  k=" +String.valueOf(k));
		      }
		   return(value);
	           
	      }

public static void SplineCurve(JvPoint2D[] inputs,int nPoint,int[] u,int order,JvPoint2D[] output, int numberOfPoint)
     {
   int i;
   double increment;
   double interval;
   double v;

   interval = 0;
   
 
   // Example: nPoint=3, order=3, numberOfPoint=5 gives 2/4=0.5, so v takes 0, 0.5, 1, 1.5, and the
   // top knot value 2 is never evaluated.
   increment = (nPoint - order + 2) / (double)(numberOfPoint-1);  // how much parameter goes up each time
          v=interval;
          // Calculate the points on the curve
          for (i = 0; i < numberOfPoint-1; i++){
        	  try {
        		  SplinePoint(u,nPoint,order,v,inputs,output,i);              
                  v += increment; // increment parameter
        	  } catch(Exception e) {
        	  	System.err.println("ERROR IN SplineCurve - "+e.toString());
        	  }
          }
          
          // The endpoint is set by reference to the last control point, because its blend weights
          // would all be 0.
          output[numberOfPoint-1] = inputs[nPoint];
          
  }// SplineCurve
	
	public static void SplineKnots(int[] u, int n, int t)
	     {
	   int j;

	   // u needs n+t+1 entries; n=3, t=3 gives 0,0,0,1,2,2,2.
	   for (j = 0; j <= n + t; j++) {
	      if (j < t)
	         u[j] = 0;
	      else {
	         if ((t <= j) && (j <= n))
	            u[j] = j - t + 1;
	         else if (j > n)
	            u[j] = n - t + 2;
	      }
	   }

	    }

	public static void SplinePoint(int[] u,int nPoint,int order,double v,JvPoint2D[] inputs,JvPoint2D[] output,int numberOfPoint)
	   {
	         int j;
	         double n;
	         try {
	         if(output==null)
	     	    System.err.println("output is null");
	         
	         if(output[ numberOfPoint ]==null)
	        	 System.err.println("output in index is null " +String.valueOf(numberOfPoint));
	         
	         // The slot is reset first because the loop below accumulates into it.
	         output[numberOfPoint].x=0;
	         output[numberOfPoint].y=0;
	         for (j = 0; j <= nPoint; j++)
	             {
	     	    try {
		           n = SplineBlend(j,order,u,v);
		           output[numberOfPoint].x+= ((double)inputs[j].x) * n;
		           output[numberOfPoint].y+= ((double)inputs[j].y) * n;
	     	    } catch(Exception e) {
	     	    	System.err.println("ERROR IN SplinePoint FOR - "+e.toString());
	     	    }
	             }
	         } catch(Exception e) {
	 	    	System.err.println("ERROR IN SplinePoint - "+e.toString());
	 	    }
	    return;
	   }

}
