package jive.awt2D;

public class JvAggregate2D extends JvGroup2D implements iJvAggregate2D
{
  static final long serialVersionUID= -150652056858610000L;

  private static final String base= "aggregate";
  /**
   * Shared by all instances and never reset, so names stay distinct within a run.
   */
  private static int nameCounter= 0;

  // Each new aggregate gets a unique default name: "aggregate0", "aggregate1", ...
  public JvAggregate2D() { fieldName = base + nameCounter++ ; }
};
