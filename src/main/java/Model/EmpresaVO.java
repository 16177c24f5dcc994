/*
 * Keeps a company's data as one int code and nine text properties covering the company name, a
 * cedula, the owner with his ruc, and a seller's name, ruc, nationality and civil status, each
 * reached through its own getter and setter.
 */
package Model;

/**
 * One company, a row of table empresa (emp_cod is codigo). empresa and emp_empresa both hold the
 * company name: the company lists read empresa, the single lookup emp_empresa.
 */
public class EmpresaVO {
    private int codigo;
    /**
     * No setter copies one name field into the other, so code that fills only empresa reads null
     * from getEmp_empresa, and the reverse.
     */
    private String empresa, emp_empresa, cedula, propietario, rucpropietario, vendedornombre,
            vendedorruc, vendedornacionalidad, vendedorestadocivil;

    /**
     * Leaves codigo at 0 and all nine strings null; nothing validates the ruc or cedula texts when
     * they are set later.
     */
    public EmpresaVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getEmp_empresa() {
        return emp_empresa;
    }

    public void setEmp_empresa(String emp_empresa) {
        this.emp_empresa = emp_empresa;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getPropietario() {
        return propietario;
    }

    public void setPropietario(String propietario) {
        this.propietario = propietario;
    }

    public String getRucpropietario() {
        return rucpropietario;
    }

    public void setRucpropietario(String rucpropietario) {
        this.rucpropietario = rucpropietario;
    }

    public String getVendedornombre() {
        return vendedornombre;
    }

    public void setVendedornombre(String vendedornombre) {
        this.vendedornombre = vendedornombre;
    }

    public String getVendedorruc() {
        return vendedorruc;
    }

    public void setVendedorruc(String vendedorruc) {
        this.vendedorruc = vendedorruc;
    }

    public String getVendedornacionalidad() {
        return vendedornacionalidad;
    }

    public void setVendedornacionalidad(String vendedornacionalidad) {
        this.vendedornacionalidad = vendedornacionalidad;
    }

    public String getVendedorestadocivil() {
        return vendedorestadocivil;
    }

    public void setVendedorestadocivil(String vendedorestadocivil) {
        this.vendedorestadocivil = vendedorestadocivil;
    }
}
