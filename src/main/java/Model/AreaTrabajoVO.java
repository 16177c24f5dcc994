package Model;

public class AreaTrabajoVO {
}
