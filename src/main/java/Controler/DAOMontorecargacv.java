package Controler;

public class DAOMontorecargacv {
}
