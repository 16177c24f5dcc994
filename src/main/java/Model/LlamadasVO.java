package Model;

public class LlamadasVO {
}
