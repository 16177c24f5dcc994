-- Schema of the erp database: one plain table per entity the program's SQL names (inline in the
-- screens, in the DAOs, in Util and in the report queries), each with the columns its statements
-- use, typed from that use: dates the code writes as 'dd/MM/yyyy' text and reads back with to_date
-- are text; values read with getInt are integer, with getDouble numeric; images bytea. Codes the
-- code numbers itself (max(code)+1) or looks rows up by are primary keys; ids no insert gives are
-- serial. Flags and amounts some insert leaves out but the code filters or sums (xx_borrado = 0 ...)
-- default to 0. The views at the end are the listings the screens read and no statement writes.


create table actcredito (
    fecha text
);

create table adelanto (
    ad_nro integer primary key,
    ad_borrado integer default 0,
    ad_codgasto integer,
    ad_deposito integer,
    ad_empleado integer,
    ad_fecha text,
    ad_hora text,
    ad_moneda integer,
    ad_monto numeric,
    ad_motivo text,
    ad_nrorecibo integer,
    ad_observacion text,
    ad_pc text,
    ad_tipoadelanto integer,
    ad_usuario integer
);

create table adelantoschapista (
    id serial primary key,
    borrado integer default 0,
    fecha text,
    funcionario integer,
    moneda integer,
    monto numeric
);

create table adelantoscvs (
    id serial primary key,
    borrado integer default 0,
    fecha text,
    funcionario integer,
    moneda integer,
    monto numeric
);

create table anfabricacion (
    anfa_cod integer primary key,
    anfa_descripcion text
);

create table anulacion (
    anu_id serial primary key,
    anu_fecha text,
    anu_maquina text,
    anu_motivo text,
    anu_operacion integer,
    anu_tipo integer,
    anu_usuario integer
);

create table aprobacion_creditos (
    id serial primary key,
    borrado integer default 0,
    cedula text,
    estado integer,
    fecha text,
    fechabd timestamp default now(),
    maquina text,
    motivo text,
    usuario integer,
    vendedorid integer
);

create table aprobacion_creditos_documentos (
    id serial primary key,
    aprobacionid integer,
    borrado integer default 0,
    documentoid integer,
    ruta_imagen text
);

create table aprobacion_gastos_judiciales (
    ap_id serial primary key,
    ap_borrado integer default 0,
    ap_caja integer,
    ap_cajero integer default 0,
    ap_cedula text,
    ap_chasis text,
    ap_codigo_gasto integer default 0,
    ap_credito integer,
    ap_estado integer,
    ap_fecha text,
    ap_fechabd timestamp default now(),
    ap_gasto integer,
    ap_hora text,
    ap_maquina text,
    ap_moneda integer,
    ap_monto numeric,
    ap_motivo text,
    ap_responsable integer,
    ap_usuario integer
);

create table area_trabajo_empleado (
    ate_area_trabajo integer,
    ate_empleado integer
);

create table areas_trabajos (
    at_descripcion text,
    at_id integer
);

create table auditoria_desbloqueo (
    aud_id integer primary key,
    aud_credito integer,
    aud_fecha text,
    aud_maquina text,
    aud_tipo text,
    aud_usuario integer
);

create table balance_dolares (
    bgu_codigo integer primary key,
    bgu_detalle text,
    bgu_estado integer,
    bgu_llamada integer,
    bgu_nombrefuncion text,
    bgu_tipo text
);

create table balance_gastoxotros (
    bgo_balance integer,
    bgo_codigo integer,
    bgo_moneda integer,
    bgo_tipo integer
);

create table balance_guaranies (
    bgu_codigo integer primary key,
    bgu_detalle text,
    bgu_estado integer,
    bgu_llamada integer,
    bgu_nombrefuncion text,
    bgu_tipo text
);

create table balance_nuetro (
    bgu_codigo integer primary key,
    bgu_detalle text,
    bgu_estado integer,
    bgu_llamada integer,
    bgu_monto numeric,
    bgu_nombrefuncion text,
    bgu_tipo text
);

create table balance_update (
    column_a text,
    column_b text,
    column_c text,
    column_d text,
    column_e text,
    fila integer,
    moneda integer
);

create table banco (
    ban_nro integer primary key,
    ban_borrado integer default 0,
    ban_descripcion text
);

create table bien (
    bie_baja integer,
    bie_borrado integer default 0,
    bie_codigo text,
    bie_descripcion text,
    bie_valortasado numeric
);

create table bienesdeuso (
    bu_id serial primary key,
    bu_borrado integer default 0,
    bu_descripcion text,
    bu_fecha text,
    bu_moneda integer,
    bu_monto numeric,
    bu_usuario integer
);

create table cab_cierre_mantenimiento (
    cm_id serial primary key,
    cm_cantidad integer,
    cm_compra numeric,
    cm_fecha text,
    cm_hora text,
    cm_maquina text,
    cm_usuario integer
);

create table caja_ahorro (
    cah_codigo integer primary key,
    cah_banco integer,
    cah_borrado integer default 0,
    cah_cedula text,
    cah_codigocuenta integer,
    cah_deposito text,
    cah_estado integer default 0,
    cah_fecha text,
    cah_fechaultimo text,
    cah_hora text,
    cah_ingresocaja integer,
    cah_maquina text,
    cah_moneda integer,
    cah_monto numeric,
    cah_observacion text,
    cah_vendedor integer
);

create table cajchica (
    caj_codigo integer primary key,
    caj_caja text,
    caj_cerrado integer,
    caj_deposito integer,
    caj_fecha text,
    caj_hora text,
    caj_observacion text,
    caj_responsable text,
    caj_totacomulado numeric,
    caj_total numeric,
    caj_usuario integer
);

create table cajchica1 (
    caj_codigo integer primary key,
    caj_caja text,
    caj_cerrado integer,
    caj_deposito integer,
    caj_fecha text,
    caj_hora text,
    caj_observacion text,
    caj_responsable text,
    caj_totacomulado numeric,
    caj_total numeric,
    caj_usuario integer
);

create table categorias (
    cat_cod integer primary key,
    car_pracomisioncre numeric,
    cat_comision numeric,
    cat_comisioncre numeric,
    cat_descri text,
    cat_pracomision numeric,
    cat_pracomisioncre numeric
);

create table chaperias (
    cantidadpieza integer,
    chasis text,
    empleado integer,
    entrega numeric,
    estado integer,
    fecha text,
    fechaultimaentrega text,
    id integer,
    marcado boolean,
    monto numeric,
    observacion text,
    tipotrabajo integer,
    total numeric
);

create table chequereci (
    che_banco integer,
    che_borrado integer default 0,
    che_fechaplazo text,
    che_moneda integer,
    che_monto numeric,
    che_nropresupuesto integer,
    che_numcheque text,
    che_numventa integer,
    che_tipo integer,
    che_tipoplazo integer,
    che_titular text
);

create table cierrecliente (
    cc_codigo integer primary key,
    cc_cant_ctas_dolar integer,
    cc_cant_ctas_guarani integer,
    cc_fecha text,
    cc_hora text,
    cc_maquina text,
    cc_monto_dolar numeric,
    cc_monto_guarani numeric,
    cc_usuario integer
);

create table ciudades (
    ciu_nro integer primary key,
    ciu_departamento text,
    ciu_nombre text
);

create table clasificacion_pintura (
    clp_id integer primary key,
    clp_nombre text
);

create table clasificacioncobranza (
    clc_id integer primary key,
    clc_nombre text
);

create table clasificacionjudicial (
    clj_id integer primary key,
    clj_nombre text
);

create table cliente_pintura (
    cli_id integer primary key
);

create table cliente_terreno (
    clausulaterreno text,
    cli_cedula text
);

create table clientes (
    cli_cod integer primary key,
    cli_apelli text,
    cli_cantcuotasatrasadas integer default 0,
    cli_cedula text,
    cli_ciudad integer,
    cli_cobrador integer default 0,
    cli_contribuyente integer,
    cli_correo text,
    cli_creant numeric default 0,
    cli_credit numeric default 0,
    cli_deusal numeric default 0,
    cli_dircobro text,
    cli_direc text,
    cli_dv text,
    cli_empresa integer default 0,
    cli_esci integer default 0,
    cli_escivil integer default 0,
    cli_esdir text,
    cli_esposa text,
    cli_estadocroquis integer default 0,
    cli_estel text,
    cli_fecre text,
    cli_lug text,
    cli_naci text,
    cli_nacion integer default 0,
    cli_nombre text,
    cli_nombref1 text,
    cli_nombref2 text,
    cli_nombref3 text,
    cli_nombref4 text,
    cli_profesion text,
    cli_ruc text,
    cli_sal numeric default 0,
    cli_segundoci text,
    cli_segundodireccion text,
    cli_segundoestadocivil text,
    cli_segundonacionalidad text,
    cli_segundonombre text,
    cli_segundotelefono text,
    cli_tel text,
    cli_telab text,
    cli_telref1 text,
    cli_telref2 text,
    cli_telref3 text,
    cli_telref4 text,
    cli_vendedor integer default 0,
    cli_zona integer default 0
);

create table color (
    co_cod integer primary key,
    co_descripcion text
);

create table compracon_cab (
    com_activo integer,
    com_fecha text,
    com_nro integer,
    com_nrofact text,
    com_proveedor integer,
    com_total numeric
);

create table compracre_cab (
    com_activo integer,
    com_fecha text,
    com_nro integer,
    com_nrofact text,
    com_prove integer,
    com_total numeric
);

create table compras (
    com_id integer primary key,
    com_borrado integer default 0,
    com_comprobante text,
    com_estado integer,
    com_fecha text,
    com_fecha_carga text,
    com_hora text,
    com_items integer,
    com_maquina text,
    com_moneda integer,
    com_obs text,
    com_proveedor integer,
    com_total numeric,
    com_ubicacion integer,
    com_usuario integer
);

create table consumicioncab (
    consc_borrado integer default 0,
    consc_codigo integer,
    consc_fecha text,
    consc_hora text
);

create table conteo_dinero (
    cd_id serial primary key,
    cd_borrado integer default 0,
    cd_caja text,
    cd_cerrado integer default 0,
    cd_diferencia numeric,
    cd_fecha text,
    cd_hora text,
    cd_maquina text,
    cd_observacion text,
    cd_saldosistema numeric,
    cd_totalcontado numeric,
    cd_usuario integer
);

create table conteo_dinero_detalle (
    cdd_id serial primary key,
    cdd_cantidad integer,
    cdd_conteo integer,
    cdd_denominacion numeric,
    cdd_total numeric
);

create table cotizacion (
    cot_codigo serial primary key,
    cot_dolarcompra numeric,
    cot_dolarventa numeric,
    cot_euroventa numeric,
    cot_fecha text,
    cot_pesoventa numeric,
    cot_realventa numeric
);

create table cuenta_cajadeahorro (
    ccj_id integer primary key,
    ccj_borrado integer default 0,
    ccj_cliente text,
    ccj_detallecuenta text,
    ccj_estado integer,
    ccj_fechacreacion text,
    ccj_motivoborrado text,
    ccj_saldodolares numeric,
    ccj_saldoguaranies numeric
);

create table cvs (
    cantidadpieza integer,
    chasis text,
    comision numeric,
    diferencia numeric,
    empleado integer,
    encuerinado numeric,
    entrega numeric,
    estado integer,
    estado_diferencia integer,
    estado_encuerinado integer,
    estado_manoobra integer,
    estado_material integer,
    estado_nogal integer,
    estado_otros integer,
    estado_reclamo integer,
    estado_tornero integer,
    fecha text,
    fechaultimaentrega text,
    id integer,
    liquidacionsocio integer,
    liquidacionsocionro integer,
    manoobra numeric,
    marcado boolean,
    material numeric,
    nogal numeric,
    observacion text,
    otros numeric,
    precioventa numeric,
    reclamo numeric,
    tipotrabajo integer,
    tornero numeric,
    total numeric
);

create table deposito (
    dep_nro integer primary key,
    dep_borrado integer default 0,
    dep_descripcion text,
    dep_direccion text,
    dep_encargado text,
    dep_telefono text
);

create table depstock (
    sto_nro integer primary key,
    maquinasct text,
    sto_borrado integer default 0,
    sto_cantidad numeric,
    sto_codprod text,
    sto_deposito integer,
    sto_fecha text,
    sto_lote text,
    sto_precompra numeric,
    sto_vencimiento text,
    usuariosct integer default 0
);

create table det_recibo (
    dr_borrado integer default 0,
    dr_monto numeric,
    dr_montointeres numeric,
    dr_nro text,
    dr_nrocuota integer,
    dr_nropago integer,
    dr_numcredito integer
);

create table detalle_cierre_mantenimiento (
    cd_id serial primary key,
    cd_cab_cierre_mantenimiento integer,
    cd_codigo text,
    cd_compra numeric,
    cd_detalle text,
    cd_stock numeric,
    cd_stok_min numeric,
    cd_valor numeric,
    cd_venta1 numeric,
    cd_venta2 numeric
);

create table detalle_compra (
    dc_id serial primary key,
    dc_anio integer,
    dc_borrado integer default 0,
    dc_cargadostock integer default 0,
    dc_chasis text,
    dc_chofer integer,
    dc_color integer,
    dc_compra integer,
    dc_entrega numeric,
    dc_estado integer,
    dc_importador integer,
    dc_marca integer,
    dc_marcado boolean,
    dc_modelo integer,
    dc_montototal numeric default 0,
    dc_obs text,
    dc_pagado integer,
    dc_parcial numeric,
    dc_precio_compra numeric,
    dc_procedencia integer,
    dc_saldo numeric,
    dc_tipo integer,
    dc_ubicacion integer
);

create table detalle_creditos (
    descripcion text,
    id integer
);

create table detalle_gasto (
    dg_descripcion text,
    dg_empleado integer,
    dg_gasto integer,
    dg_moneda integer,
    dg_monto numeric
);

create table detallecierrecliente (
    dc_id serial primary key,
    dc_cierresaldo integer,
    dc_nro_credito integer,
    dc_plazo text,
    dc_saldo numeric
);

create table detcajchica (
    dcaj_id serial primary key,
    dcaj_codigo integer
);

create table detcajchica1 (
    dcaj_id serial primary key,
    dcaj_codigo integer
);

create table deuinicial (
    dini_numcredito integer,
    dini_producto text
);

create table devoluciondesistir (
    ded_cedula text,
    ded_chasis text,
    ded_credito integer,
    ded_fecha text,
    ded_moneda integer,
    ded_monto numeric
);

create table documentos (
    doc_id integer primary key,
    doc_borrado integer default 0,
    doc_tipo text
);

create table egreso_cobrobanco10 (
    detalle text,
    dolares numeric,
    fecha text,
    guaranies numeric,
    origen text
);

create table egreso_cobrobanco41 (
    detalle text,
    dolares numeric,
    fecha text,
    guaranies numeric,
    origen text
);

create table egreso_exoneraciones (
    detalle text,
    dolares numeric,
    fecha text,
    guaranies numeric,
    origen text
);

create table egreso_pagocontratos (
    detalle text,
    dolares numeric,
    fecha text,
    guaranies numeric,
    origen text
);

create table egreso_perdida (
    detalle text,
    dolares numeric,
    fecha text,
    guaranies numeric,
    origen text
);

create table empleado (
    emp_nro integer primary key,
    emp_apelli text,
    emp_borrado integer default 0,
    emp_cargo text,
    emp_cobrador integer,
    emp_comisionista text,
    emp_comitipo text,
    emp_comivcont integer,
    emp_comivcred text,
    emp_comivfijocont text,
    emp_comivfijocred text,
    emp_comivpracont text,
    emp_comivpracred text,
    emp_domicilio text,
    emp_dominum text,
    emp_edad text,
    emp_empresa integer,
    emp_estcivil text,
    emp_estempleado text,
    emp_fechaingre text,
    emp_fechanaci text,
    emp_fercosto text,
    emp_gerente integer,
    emp_horaextra text,
    emp_horaxdia text,
    emp_marcadoadelanto integer,
    emp_modalidad text,
    emp_moneda text,
    emp_nombre text,
    emp_nrodomi text,
    emp_numced text,
    emp_observacion text,
    emp_porcxutilidad text,
    emp_prectipo text,
    emp_profesion text,
    emp_ruc text,
    emp_sena text,
    emp_senagerente text,
    emp_sexo text,
    emp_sueldo numeric,
    emp_sueldoxdia text,
    emp_tele1 text,
    emp_tele2 text,
    emp_tele3 text,
    emp_tipsalario text,
    emp_tiptrabajo text,
    emp_turn1 text,
    emp_turn2 text,
    emp_turn3 text,
    emp_turn4 text,
    emp_turn5 text,
    emp_turn6 text,
    emp_turn7 text,
    emp_turn8 text,
    emp_usistema text,
    emp_vendedor text,
    emp_ventacont text,
    emp_ventacred text,
    emp_ventamenos text,
    fechasct text,
    maquinasct text,
    usuariosct integer
);

create table empresa (
    emp_cod integer primary key,
    emp_borrado integer default 0,
    emp_cedula text,
    emp_empresa text,
    emp_imagen bytea,
    emp_nombre text,
    emp_propietario text,
    emp_rucpropietario text,
    emp_tercero integer,
    emp_vendedorestadocivil text,
    emp_vendedornacionalidad text,
    emp_vendedornombre text,
    emp_vendedorruc text
);

create table entra_sale_equipamientos (
    es_borrado integer default 0,
    es_credito numeric,
    es_debito numeric,
    es_descripcion text,
    es_fecha text,
    es_hora text,
    es_moneda integer,
    es_origen text,
    es_pc text,
    es_usuario integer,
    es_venta integer
);

create table entrasale (
    es_borrado integer default 0,
    es_credito numeric,
    es_debito numeric,
    es_descripcion text,
    es_fecha text,
    es_hora text,
    es_moneda integer,
    es_origen text,
    es_pc text
);

create table entrasale_pintura (
    esp_borrado integer default 0,
    esp_codigo_operacion integer,
    esp_credito numeric,
    esp_debito numeric,
    esp_descripcion text,
    esp_fecha text,
    esp_hora text,
    esp_moneda integer,
    esp_origen text,
    esp_pc text,
    esp_tipo integer,
    esp_usuario integer,
    esp_venta integer
);

create table entrasale_repuestos (
    es_id serial primary key,
    es_borrado integer default 0,
    es_cierre integer default 0,
    es_credito numeric,
    es_debito numeric,
    es_descripcion text,
    es_fecha text,
    es_hora text,
    es_moneda integer,
    es_motivoanulacion text,
    es_origen text,
    es_pc text,
    es_usuario integer,
    es_venta integer
);

create table entrasalereclamo (
    es_borrado integer default 0,
    es_credito numeric,
    es_debito numeric,
    es_descripcion text,
    es_fecha text,
    es_hora text,
    es_moneda integer,
    es_origen text,
    es_pc text
);

create table estadocobranza (
    id integer primary key,
    descripcion text
);

create table ficha_persona_fisica (
    fi_id serial primary key,
    fi_cedula text,
    fi_correo text,
    fi_direccion text,
    fi_expuesta integer,
    fi_pc text,
    fi_propositocomercial integer,
    fi_regimen integer,
    fi_usuario integer
);

create table ficha_persona_juridica (
    fj_id serial primary key,
    fj_actividad text,
    fj_cedula text,
    fj_cirepresentante text,
    fj_correo text,
    fj_direccion text,
    fj_pc text,
    fj_razonsocial text,
    fj_representante text,
    fj_ruc text,
    fj_usuario integer
);

create table formadepagosaldo (
    credito integer,
    cuota numeric,
    detalle text,
    moneda integer
);

create table funcionariochaperia (
    id integer primary key,
    borrado integer default 0,
    cedula text,
    nombre text
);

create table funcionariocvs (
    id integer primary key,
    cedula text,
    nombre text
);

create table ganancia_perdida (
    gse_id integer primary key,
    gse_borrado integer default 0,
    gse_cedula text,
    gse_chasis text,
    gse_fecha text,
    gse_moneda integer,
    gse_monto numeric,
    gse_motivo text,
    gse_pc text,
    gse_tipo integer,
    gse_usuario integer
);

create table gasto (
    g_nro integer primary key,
    g_adelanto_monto numeric,
    g_borrado integer default 0,
    g_caja text,
    g_codbanco integer,
    g_deposito integer,
    g_deuda_monto numeric,
    g_fecha text,
    g_fechacarga text,
    g_funcionario integer,
    g_ingresarencaja integer,
    g_moneda integer,
    g_monto numeric,
    g_motivo text,
    g_nrodeposito text,
    g_numfactura text,
    g_tipgasto integer,
    g_usuario integer,
    g_valor numeric
);

create table gastos_balance (
    codigo integer,
    fecha text,
    moneda integer,
    monto numeric
);

create table gastos_vehiculo (
    gv_codigo serial primary key,
    gv_borrado integer default 0,
    gv_codigogasto integer,
    gv_codigotipogasto integer,
    gv_detalle text,
    gv_estado integer,
    gv_fecha timestamp,
    gv_moneda integer,
    gv_monto numeric,
    gv_recarga integer default 0,
    gv_repuestos text,
    gv_tipo integer default 0,
    gv_totalcompra numeric default 0,
    gv_vehiculo text
);

create table gastosbien (
    gbi_borrado integer default 0,
    gbi_codigo text,
    gbi_cotizacion numeric,
    gbi_detalle text,
    gbi_fecha text,
    gbi_monto numeric
);

create table gastosdeplaya (
    gsp_codigo integer,
    gsp_tipo integer
);

create table historial_deuda (
    fechapara text,
    moneda text,
    saldo numeric,
    tipo text
);

create table historial_responsable (
    hr_anterior integer,
    hr_cliente text,
    hr_credito integer,
    hr_fecha text,
    hr_hora text,
    hr_maquina text,
    hr_nuevo integer,
    hr_sector text,
    hr_usuario integer
);

create table historico_cajaahorro (
    dolares numeric,
    fechapara text,
    guaranies numeric
);

create table historico_senas (
    dolares numeric,
    fechapara text,
    guaranies numeric
);

create table hojacertificacion (
    ano text,
    cedula text,
    chasis text,
    cliente text,
    color text,
    fecha text,
    marca text,
    modelo text,
    ruc text,
    tipo text,
    venta integer
);

create table importador (
    imp_cod integer primary key,
    imp_razon text
);

create table impresion (
    imp_id serial primary key,
    imp_descripcion text,
    imp_detalle text,
    imp_fecha timestamp default now(),
    imp_usuario integer,
    imp_venta integer
);

create table ingreso_contratos (
    detalle text,
    dolares numeric,
    fecha text,
    guaranies numeric,
    origen text
);

create table ingreso_ganancia (
    detalle text,
    dolares numeric,
    fecha text,
    guaranies numeric,
    origen text
);

create table ingreso_gananciaextras (
    detalle text,
    dolares numeric,
    fecha text,
    guaranies numeric,
    origen text
);

create table ingreso_interes (
    detalle text,
    dolares numeric,
    fecha text,
    guaranies numeric,
    origen text
);

create table ingreso_refinanciacion (
    detalle text,
    dolares numeric,
    fecha text,
    guaranies numeric,
    origen text
);

create table ingresoegreso (
    ie_borrado integer default 0,
    ie_chapa integer default 0,
    ie_cierrecaja integer default 0,
    ie_codoperacion integer,
    ie_credito numeric,
    ie_debito numeric,
    ie_deposito integer,
    ie_descripcion text,
    ie_fecha text,
    ie_fechaelimina text,
    ie_hora text,
    ie_maquinaelimina text,
    ie_moneda integer,
    ie_motivoelimina text,
    ie_origen text,
    ie_pc text,
    ie_transferenciacaja integer default 0,
    ie_usuario integer,
    ie_usuarioelimina integer default 0
);

create table ingresoegreso_cierre (
    iec_operacion integer
);

create table interes (
    int_cobrador numeric default 0,
    int_montocobrador numeric default 0,
    int_mora numeric default 0,
    int_tipicobro integer default 0
);

create table judiciales (
    ju_nro integer primary key,
    ju_borrado integer default 0,
    ju_chasis text,
    ju_cliente text,
    ju_codigogasto integer,
    ju_cuota integer,
    ju_fecha text,
    ju_hora text,
    ju_idcre integer,
    ju_moneda integer,
    ju_monto numeric,
    ju_motivo text,
    ju_tipoperacion integer default 0,
    ju_usuario integer
);

create table laboratorio (
    lab_cod integer primary key,
    lab_borrado integer default 0,
    lab_descripcion text
);

create table libro_venta_interes (
    lvi_id integer primary key,
    lvi_fecha text,
    lvi_hora text,
    lvi_monto numeric,
    lvi_monto10 numeric,
    lvi_numerofact text,
    lvi_timbrado integer
);

create table liquidacion_cvs (
    id serial primary key,
    adelanto numeric,
    borrado integer default 0,
    cobrado numeric,
    deuda numeric,
    fecha text,
    fechacarga text,
    funcionario integer,
    gastoid integer,
    trabajo numeric,
    usuario integer
);

create table liquidacion_empleado (
    lie_12autos text,
    lie_2autos text,
    lie_5autos text,
    lie_8autos text,
    lie_adelanto text,
    lie_cobrar text,
    lie_desde text,
    lie_deuda text,
    lie_empleado integer,
    lie_hasta text,
    lie_id integer,
    lie_ips text,
    lie_otroingreso text,
    lie_sueldo text,
    lie_totalcomisiones text,
    lie_totalmetas text,
    lie_usuario integer
);

create table listadobalances (
    lib_id integer primary key,
    lib_ano integer,
    lib_borrado integer default 0,
    lib_estado integer,
    lib_fechacarga text,
    lib_mes integer,
    lib_observacion text,
    lib_sucursal integer,
    lib_usuariocarga integer
);

create table listadoexoneracion (
    cliente text,
    detalle text,
    dolares numeric,
    fecha text,
    guaranies numeric
);

create table llamadas (
    l_codigo serial primary key,
    l_cliente text,
    l_credito integer,
    l_fecfijada text,
    l_fecha text,
    l_hora text,
    l_maquina text,
    l_observacion text,
    l_operacion integer,
    l_usuario integer
);

create table marca (
    mar_cod integer primary key,
    mar_borrado integer default 0,
    mar_descripcion text
);

create table modelo (
    mo_cod integer primary key,
    mo_descripcion text,
    mo_tipo text
);

create table montorecargacv (
    mrc_moneda integer,
    mrc_monto numeric
);

create table nacionalidad (
    nac_cod integer,
    nac_descripcion text
);

create table nota_cab (
    n_borrado integer default 0,
    n_fecha text,
    n_hora text,
    n_nro integer
);

create table ordenventaaceite (
    orden text,
    vea_codigo integer
);

create table origen_vehiculo (
    orv_codigo integer,
    orv_descripcion text,
    orv_estado integer
);

create table otros_ingresos (
    oi_borrado integer default 0,
    oi_caja integer,
    oi_codigo serial,
    oi_detalle text,
    oi_factura text,
    oi_fecha timestamp,
    oi_moneda integer,
    oi_monto numeric,
    oi_operacion integer,
    oi_tipo integer,
    oi_usuario integer
);

create table otrosingreso_balance (
    codigo integer,
    fecha text,
    moneda integer,
    monto numeric
);

create table pagare (
    pa_codigo serial primary key,
    pa_cedcodeudor text,
    pa_credito integer,
    pa_fechavencimiento text,
    pa_interes text,
    pa_nrofactura text
);

create table pagaregenerado (
    pag_credito integer,
    pag_deposito integer,
    pag_fechavencimiento text,
    pag_maquina text,
    pag_monto numeric,
    pag_nro integer,
    pag_usuario integer
);

create table pagobanco (
    pb_id serial primary key,
    pb_banco integer,
    pb_borrado integer default 0,
    pb_cliente text,
    pb_comprobante text,
    pb_credito integer,
    pb_estado integer default 0,
    pb_fecha text,
    pb_fechadeposito text,
    pb_hora text,
    pb_maquina text,
    pb_moneda integer,
    pb_monto numeric,
    pb_observacion text,
    pb_usuario integer
);

create table pagocambiovolante (
    pgc_id integer primary key,
    pgc_borrado integer default 0,
    pgc_chasis text,
    pgc_codigo integer,
    pgc_codigo_gasto integer default 0,
    pgc_codigoliquidacion integer default 0,
    pgc_fecha text,
    pgc_maquina text,
    pgc_monto numeric,
    pgc_tipos text,
    pgc_usuario integer
);

create table pagochaperia (
    pgc_id integer primary key,
    pgc_borrado integer default 0,
    pgc_cabecera integer,
    pgc_chasis text,
    pgc_codigo integer,
    pgc_codigo_gasto integer,
    pgc_fecha text,
    pgc_maquina text,
    pgc_monto numeric,
    pgc_usuario integer
);

create table pagochaperia_cabecera (
    pcc_id integer primary key,
    pcc_adelanto numeric,
    pcc_borrado integer default 0,
    pcc_cantidad integer,
    pcc_cobro numeric,
    pcc_deuda numeric,
    pcc_empleado integer,
    pcc_fecha text,
    pcc_gasto integer,
    pcc_hora text,
    pcc_maquina text,
    pcc_monto numeric,
    pcc_noingresaencaja integer default 0,
    pcc_norecargar integer default 0,
    pcc_usuario integer
);

create table pagofacturas (
    pf_codigo integer primary key,
    pf_descripcion text,
    pf_fecha text,
    pf_monto double precision,
    pf_numfactura text
);

create table pagolavadero (
    pgc_borrado integer default 0,
    pgc_chasis text,
    pgc_codigo integer,
    pgc_fecha text,
    pgc_id integer,
    pgc_maquina text,
    pgc_monto numeric,
    pgc_usuario integer
);

create table pagoventa (
    pven_nro integer primary key,
    pven_banco integer default 0,
    pven_borrado integer default 0,
    pven_cheque integer default 0,
    pven_cliente text,
    pven_cobrador integer,
    pven_efectivo integer,
    pven_entregaventa integer default 0,
    pven_exointeres numeric default 0,
    pven_exoneracion numeric,
    pven_fecha text,
    pven_formadepago text,
    pven_hora text,
    pven_imprimir integer default 0,
    pven_interes numeric,
    pven_montorgs numeric,
    pven_nota integer default 0,
    pven_nrodeposito text,
    pven_nrorecibo integer,
    pven_nrorecibointeres integer default 0,
    pven_nrosuboperacion integer,
    pven_numventa integer,
    pven_senadolar numeric default 0,
    pven_senaeuro numeric default 0,
    pven_senaguarani numeric default 0,
    pven_senapeso numeric default 0,
    pven_senareal numeric default 0,
    pven_tcredito integer default 0,
    pven_tdebito integer default 0,
    pven_tipventa integer,
    pven_totalgs numeric,
    pven_totcdolar numeric default 0,
    pven_totceuro numeric default 0,
    pven_totcguaranies numeric default 0,
    pven_totcpeso numeric default 0,
    pven_totcreal numeric default 0,
    pven_totedolar numeric default 0,
    pven_toteeuro numeric default 0,
    pven_toteguarani numeric default 0,
    pven_totepeso numeric default 0,
    pven_totereal numeric default 0,
    pven_tottcdolar numeric default 0,
    pven_tottceuro numeric default 0,
    pven_tottcguarani numeric default 0,
    pven_tottcpeso numeric default 0,
    pven_tottcreal numeric default 0,
    pven_tottddolar numeric default 0,
    pven_tottdeuro numeric default 0,
    pven_tottdguarani numeric default 0,
    pven_tottdpeso numeric default 0,
    pven_tottdreal numeric default 0,
    pven_usuario integer,
    pven_vendedor integer,
    pven_vuelto numeric
);

create table pancontrol (
    pc_nro integer primary key,
    pc_10vehiculo numeric,
    pc_5vehiculo numeric,
    pc_area text,
    pc_bloqueacierrecaja integer,
    pc_boton1cobro integer,
    pc_boton2cobro integer,
    pc_certificado integer,
    pc_cjxfecha integer,
    pc_cjxusuario integer,
    pc_cobentrega integer,
    pc_controlalimite integer,
    pc_crecobrototal integer,
    pc_cresolomensual integer,
    pc_cstock integer,
    pc_deposito integer,
    pc_devsena text,
    pc_directoriocopiaseguridad text,
    pc_directorioprogpg text,
    pc_elisena text,
    pc_empresa integer,
    pc_exevehiculo numeric,
    pc_facturaventa integer,
    pc_feccobro integer,
    pc_fecventa integer,
    pc_fondo bytea,
    pc_implegal text,
    pc_implegalrecibo text,
    pc_imppagaremat integer,
    pc_imppro integer,
    pc_impresora text,
    pc_ingresonumerofactura integer,
    pc_legimp integer,
    pc_legimprecibo integer,
    pc_local integer,
    pc_logo text,
    pc_maquina text,
    pc_mensjconfventa integer,
    pc_mintolerancia integer,
    pc_modificaprecioventa integer,
    pc_moneda integer,
    pc_multxmin numeric,
    pc_notificacion integer,
    pc_porcentajeprecios integer,
    pc_preventa integer,
    pc_sendevolucion integer,
    pc_seneliminar integer,
    pc_servidor integer,
    pc_skin integer,
    pc_soperativo integer,
    pc_stockceroventa integer,
    pc_tickettipo integer,
    pc_tinventario integer,
    pc_tipcieimp integer,
    pc_tipimpdevolucion integer,
    pc_tipnegocio integer,
    pc_tipnota integer,
    pc_tipoimpresionpresupuesto integer,
    pc_tipoimpresionventa integer,
    pc_tipoprevisualizacion integer,
    pc_tiprecadelanto integer,
    pc_venta2 integer,
    pc_ventacobropago integer,
    pc_ventadirecta integer,
    pc_ventamayorista integer
);

create table parametro (
    par_ciudad text,
    par_direc text,
    par_mem1 text,
    par_mem2 text,
    par_mem3 text,
    par_memcb text,
    par_memp text,
    par_messa text,
    par_razon text,
    par_ruc text,
    par_tel text
);

create table pedidorepuesto (
    prp_id serial primary key,
    prp_borrado integer default 0,
    prp_factura text,
    prp_fecha text,
    prp_maquina text,
    prp_nro_pre text,
    prp_pendiente_carga integer default 0,
    prp_productoid integer,
    prp_proveedorid integer,
    prp_total numeric,
    prp_usuario integer
);

create table pedidorepuesto_detalle (
    prd_id serial primary key,
    prd_cantidad numeric,
    prd_condicioncompra integer,
    prd_estado integer,
    prd_pedidorepuestoid integer,
    prd_precio numeric,
    prd_productos_repuestoid integer,
    prd_total numeric
);

create table perdidayexoracion (
    pye_codigo integer,
    pye_tipo integer
);

create table preaprobacion_credito (
    pap_id serial primary key,
    pap_borrado integer default 0,
    pap_cliente text,
    pap_credito integer,
    pap_estado integer default 0,
    pap_fecha text,
    pap_fechaaprueba text,
    pap_hora text,
    pap_maquina text,
    pap_modoref integer,
    pap_moneda integer,
    pap_motivo text,
    pap_saldo numeric,
    pap_tipo integer,
    pap_usuario integer,
    pap_usuarioaprueba integer default 0
);

create table presupuesto_entrega (
    pen_borrado integer default 0,
    pen_detalle text,
    pen_fechadecreacion text,
    pen_id integer,
    pen_maquina text,
    pen_moneda integer,
    pen_monto numeric,
    pen_montocargado numeric,
    pen_tipooperacion text,
    pen_usuario text,
    pen_venta integer
);

create table presupuesto_venta (
    prv_id integer primary key,
    prv_borrado integer default 0,
    prv_cantidadcuota integer,
    prv_cedula text,
    prv_deposito integer,
    prv_entregaminima numeric,
    prv_entregatotal numeric,
    prv_estado integer,
    prv_fecha text,
    prv_fechaeliminado text,
    prv_formadepago integer,
    prv_maquinaeliminado text,
    prv_moneda integer,
    prv_saldo numeric,
    prv_tecero integer,
    prv_total numeric,
    prv_usuario integer,
    prv_usuarioeliminado integer default 0,
    prv_vehiculo text,
    prv_vendedor integer
);

create table presupuestocab (
    pr_cliente text,
    pr_fecha text,
    pr_nro integer,
    pr_total numeric
);

create table presupuestochapa (
    prc_borrado integer default 0,
    prc_chasis text,
    prc_id integer
);

create table procedencia (
    prc_cod integer primary key,
    prc_descri text
);

create table prod_marca (
    pm_cod integer primary key,
    pm_descri text
);

create table productos (
    pro_codigo integer primary key,
    maquinasct text,
    pro_aplicacion text,
    pro_area text,
    pro_bien integer default 0,
    pro_bloqueosena integer default 0,
    pro_borrado integer default 0,
    pro_cantidadsena numeric default 0,
    pro_categoria integer,
    pro_chaperia integer default 0,
    pro_cli text,
    pro_clientesena text,
    pro_coddistri integer default 0,
    pro_codlabo integer default 0,
    pro_codori text,
    pro_codprov integer default 0,
    pro_colorido integer default 0,
    pro_composicion text,
    pro_conpro integer,
    pro_contado3meses numeric default 0,
    pro_contadoguaranies numeric default 0,
    pro_controlado integer default 0,
    pro_contstock integer default 0,
    pro_costomayorista numeric default 0,
    pro_costoult numeric default 0,
    pro_coststo numeric,
    pro_coststod numeric default 0,
    pro_coststoe numeric default 0,
    pro_coststop numeric default 0,
    pro_coststor numeric default 0,
    pro_deportivo integer default 0,
    pro_descuento12meses numeric default 0,
    pro_descuento24meses numeric default 0,
    pro_despacho text,
    pro_detalle text,
    pro_detalledesistio text default '',
    pro_detallelargo text,
    pro_diasenha integer default 0,
    pro_disponible integer default 0,
    pro_entrega numeric default 0,
    pro_entregaespecial12meses numeric default 0,
    pro_entregaespecial24meses numeric default 0,
    pro_estado integer default 0,
    pro_estadoauto integer default 0,
    pro_fechahoraborrado text,
    pro_fechaingreso text,
    pro_fechamodificado text,
    pro_fechasena text,
    pro_foto text,
    pro_imagenapp text,
    pro_importadoeuropa integer default 0,
    pro_imppro integer,
    pro_iva integer,
    pro_libre integer default 0,
    pro_llanta integer default 0,
    pro_maquinaborrado text,
    pro_marca integer default 0,
    pro_meses12 numeric default 0,
    pro_meses18 numeric default 0,
    pro_meses24 numeric default 0,
    pro_meses30 numeric default 0,
    pro_meses48 numeric default 0,
    pro_minimo numeric,
    pro_moneda integer default 0,
    pro_monedasena integer default 0,
    pro_montoaumentar12meses numeric default 0,
    pro_montoaumentar24meses numeric default 0,
    pro_motivoborrado text,
    pro_obs text,
    pro_obscliente text,
    pro_origenventa integer default 0,
    pro_perece integer,
    pro_porcentaje integer default 0,
    pro_porprecio numeric default 0,
    pro_procedenc integer default 0,
    pro_recuperadosindoc integer default 0,
    pro_secuestrado integer default 0,
    pro_sena integer default 0,
    pro_solocontado integer default 0,
    pro_stock numeric default 0,
    pro_stockfec integer default 0,
    pro_stockult numeric default 0,
    pro_terceros integer default 0,
    pro_tipo integer default 0,
    pro_tipollanta integer default 0,
    pro_totalcompra numeric default 0,
    pro_ubiactualizado text,
    pro_ubicacion integer,
    pro_unidad integer default 0,
    pro_usuario_ultima_modificacion integer default 0,
    pro_usuarioborrado integer default 0,
    pro_usuarionodisponible integer default 0,
    pro_valcopro integer,
    pro_valporce numeric,
    pro_vehiculo integer,
    pro_vencimient text,
    pro_vencimientosena text,
    pro_vendedorentrega text,
    pro_vendedorid integer default 0,
    pro_venta1 numeric,
    pro_venta1d double precision,
    pro_venta1e double precision,
    pro_venta1p double precision,
    pro_venta1r double precision,
    pro_venta2 numeric,
    pro_venta2d double precision,
    pro_venta2e double precision,
    pro_venta2p double precision,
    pro_venta2r double precision,
    pro_venta3 numeric,
    pro_venta3d double precision,
    pro_venta3e double precision,
    pro_venta3p double precision,
    pro_venta3r double precision,
    pro_venta4 numeric,
    pro_zafra numeric default 0,
    usuariosct text
);

create table productos_calvofen (
    prc_cod integer primary key,
    prc_borrado integer default 0,
    prc_codigo text,
    prc_compra numeric,
    prc_deposito integer,
    prc_descripcion text,
    prc_fechaingreso text,
    prc_fechamodificado text,
    prc_maquina text,
    prc_maquinamodificado text,
    prc_stock numeric,
    prc_stockminimo numeric,
    prc_usuario integer,
    prc_usuariomodificado integer default 0,
    prc_venta1 numeric,
    prc_venta2 numeric
);

create table productos_pintura (
    prp_cod integer primary key,
    prp_borrado integer default 0,
    prp_codigo text,
    prp_compra numeric,
    prp_deposito integer,
    prp_descripcion text,
    prp_estado integer,
    prp_fechaingreso text,
    prp_fechamodificado text,
    prp_maquina text,
    prp_maquinamodificado text,
    prp_observacion text,
    prp_proveedor integer,
    prp_stock numeric,
    prp_stockminimo numeric,
    prp_usuario integer,
    prp_usuariomodificado integer default 0,
    prp_venta1 numeric,
    prp_venta2 numeric,
    prp_venta3 numeric
);

create table productos_repuesto (
    prr_cod integer primary key,
    prr_borrado integer default 0,
    prr_codigo text,
    prr_compra numeric,
    prr_cuadra integer default 0,
    prr_deposito integer,
    prr_descripcion text,
    prr_estado integer,
    prr_fechaingreso text,
    prr_fechamodificado text,
    prr_impreso integer default 0,
    prr_maquina text,
    prr_maquinamodificado text,
    prr_observacion text,
    prr_proveedor integer,
    prr_stock numeric,
    prr_stockminimo numeric,
    prr_ubicacion integer,
    prr_usuario integer,
    prr_usuariomodificado integer default 0,
    prr_venta1 numeric,
    prr_venta2 numeric,
    prr_venta3 numeric
);

create table promesa_pago (
    pp_clicedula text,
    pp_credito integer,
    pp_fecfijada text,
    pp_observacion text,
    pp_operacion integer,
    pp_usuario integer
);

create table proveedor_repuesto (
    prr_id integer primary key,
    prr_nombre text
);

create table proveedores (
    prov_cod integer,
    prov_descr text
);

create table proveedors (
    id integer primary key,
    nombre text
);

create table rca (
    rca_descripcion text,
    rca_id integer
);

create table recordatorio (
    re_id serial primary key,
    re_borrado integer default 0,
    re_fecha text,
    re_mensaje text,
    re_pc text,
    re_usuario integer
);

create table responsable (
    codigo integer primary key,
    nombre text
);

create table resultado_balance (
    id integer primary key,
    anterior numeric,
    bienes numeric,
    borrado integer default 0,
    cotizacion numeric,
    fecha text,
    gastodolares numeric,
    gastoguaranies numeric,
    hora text,
    maquina text,
    movgs numeric,
    movus numeric,
    pyedolares numeric,
    pyeguaranies numeric,
    resultado numeric,
    total numeric,
    usuario integer,
    ventadolar numeric,
    ventaguarani numeric
);

create table resultadobalance_detalle (
    activo numeric,
    codigo text,
    detalle text,
    moneda integer,
    observacion text,
    pasivo numeric,
    resultado_balance_id integer
);

create table sena_descontados (
    sd_id integer primary key,
    sd_borrado integer default 0,
    sd_cedula text,
    sd_chasis text,
    sd_codgasto integer,
    sd_fecha text,
    sd_hora text,
    sd_maquina text,
    sd_monto numeric,
    sd_motivo text,
    sd_sendescontadocod integer,
    sd_usuario integer
);

create table senadetalle (
    sen_id serial primary key,
    sen_bancoid integer,
    sen_borrado integer default 0,
    sen_caja integer,
    sen_chasis text,
    sen_cliente text,
    sen_empresa integer,
    sen_fecha text,
    sen_ingresoegreso integer,
    sen_moneda integer,
    sen_monto numeric,
    sen_motivo text,
    sen_nrodeposito text,
    sen_pc text,
    sen_usuario integer,
    sen_vendedor integer
);

create table stock_historicos (
    costo numeric,
    fechapara text
);

create table timbrado_interes (
    timi_id integer primary key,
    timi_desde text,
    timi_hasta text,
    timi_timbrado text
);

create table tip_gasto (
    tg_codigo integer primary key,
    tg_borrado integer default 0,
    tg_descripcion text
);

create table tip_ingreso (
    ti_codigo serial primary key,
    ti_borrado integer default 0,
    ti_descripcion text,
    ti_fecha text
);

create table tipo_adelanto (
    ta_codigo integer primary key,
    ta_descripcion text
);

create table tipo_operacion_mantenimiento (
    tom_descripcion text,
    tom_id integer
);

create table tipoperacion (
    tip_codigo integer primary key,
    tip_descripcion text,
    tip_listadoventacre integer
);

create table tipvehiculo (
    tip_cod integer primary key,
    tip_descripcion text
);

create table ubicacion (
    ub_cod integer primary key,
    ub_descri text
);

create table ubicacion_compra (
    ubc_id integer primary key,
    ubc_descripcion text
);

create table ubicacion_repuesto (
    ubr_id integer primary key,
    ubr_nombre text
);

create table usuario (
    us_nro integer primary key,
    us_borrado integer default 0,
    us_cargo text,
    us_codemple integer,
    us_estadoabogado integer,
    us_estadogerente integer,
    us_fact integer,
    us_login text,
    us_mantenimiento integer,
    us_modificar_vehiculo_f6 integer,
    us_nombre text,
    us_numcaja integer,
    us_sena text,
    us_usuariocobranza integer
);

create table vehiculo (
    ve_nro integer primary key,
    maquinasct text,
    usuariosct integer default 0,
    ve_0km integer default 0,
    ve_anfabricacion integer,
    ve_borrado integer default 0,
    ve_cedmarron integer,
    ve_cedverde integer,
    ve_chapa integer,
    ve_chapanro text,
    ve_cliente text,
    ve_color integer,
    ve_contrato integer,
    ve_conuso integer default 0,
    ve_deposito integer default 0,
    ve_detalle_anfabricacion text,
    ve_detalle_color text,
    ve_detalle_marca text,
    ve_detalle_modelo text,
    ve_detprod text,
    ve_escribania text,
    ve_importador integer,
    ve_marca integer,
    ve_modelo integer,
    ve_moneda integer default 0,
    ve_nrochasis text,
    ve_nrocontrato text,
    ve_nromotor text,
    ve_otros integer,
    ve_partedepago integer default 0,
    ve_procedencia integer,
    ve_rca integer default 0,
    ve_recienimportado integer default 0,
    ve_recuperado integer default 0,
    ve_responsable integer default 0,
    ve_tipvehiculo integer,
    ve_titular text,
    ve_titulo integer,
    ve_ubicacionverde integer default 0,
    ve_vendido integer default 0,
    ve_volantecambiado integer default 0,
    ve_volanteoriginal integer default 0
);

create table vencuota (
    vcta_nro integer primary key,
    vcta_borrado integer default 0,
    vcta_cdolar numeric default 0,
    vcta_ceuro numeric default 0,
    vcta_cliente text,
    vcta_cobrador integer default 0,
    vcta_cpeso numeric default 0,
    vcta_creal numeric default 0,
    vcta_entinteres numeric default 0,
    vcta_entrega numeric default 0,
    vcta_fechapago text,
    vcta_fechaultpago text,
    vcta_fechavenci text,
    vcta_interes numeric default 0,
    vcta_interescre numeric default 0,
    vcta_liquidado integer default 0,
    vcta_nrocredito integer,
    vcta_nrojudiciales integer default 0,
    vcta_numcuota integer,
    vcta_numventa integer,
    vcta_pagado integer,
    vcta_tipcobro integer default 0,
    vcta_tipocuota text,
    vcta_totcuota numeric,
    vcta_ultimo text,
    vcts_judiciales integer default 0
);

create table venta_equipamientos_cab (
    veqc_codigo integer primary key,
    veqc_borrado integer default 0,
    veqc_cedula text,
    veqc_fecha text,
    veqc_moneda integer,
    veqc_total numeric
);

create table venta_equipamientos_det (
    veqd_codigo integer primary key,
    veqd_detallepro text,
    veqd_venta integer
);

create table ventaaceite_cab (
    vea_codigo integer primary key,
    tipo_operacion_mantenimiento integer,
    vea_borrado integer default 0,
    vea_cedula text,
    vea_chasis text,
    vea_chasisdetalle text,
    vea_comision numeric,
    vea_compra numeric,
    vea_confirmado integer default 0,
    vea_empresa integer,
    vea_estado integer,
    vea_factura text,
    vea_facturado integer default 0,
    vea_fecha text,
    vea_fechasct timestamp default now(),
    vea_fechasctborrado text,
    vea_items numeric,
    vea_kmactualcaja text,
    vea_kmactualdiferencial text,
    vea_kmactualmotor text,
    vea_kmproximocaja text,
    vea_kmproximodiferencial text,
    vea_kmproximomotor text,
    vea_moneda integer,
    vea_monto_comision numeric,
    vea_motivoborrado text,
    vea_observacion text,
    vea_pc text,
    vea_pcborrado text,
    vea_tipo integer,
    vea_tipo_caja integer,
    vea_total numeric,
    vea_usuario integer,
    vea_usuarioborrado integer default 0,
    vea_ventacabcod integer
);

create table ventaaceite_det (
    ved_codigo integer primary key,
    ved_cantidad numeric,
    ved_codigopro text,
    ved_comision numeric,
    ved_compra numeric,
    ved_detallepro text,
    ved_idpro integer,
    ved_moneda text,
    ved_monto numeric,
    ved_precio numeric,
    ved_precio_emp numeric,
    ved_venta integer
);

create table ventacab (
    ven_nro integer primary key,
    ven_borrado integer default 0,
    ven_cantidadcuota integer default 0,
    ven_cdolar numeric,
    ven_ceuro numeric,
    ven_cliente text,
    ven_confirmado integer,
    ven_cotizacion integer default 0,
    ven_cpeso numeric,
    ven_creal numeric,
    ven_deposito integer,
    ven_descuento numeric,
    ven_desistioya integer default 0,
    ven_efectivo numeric default 0,
    ven_empresa integer default 0,
    ven_estadofact integer default 0,
    ven_fecha text,
    ven_fechacarga text,
    ven_guia integer default 0,
    ven_hora text,
    ven_moneda integer,
    ven_montototal numeric default 0,
    ven_nropresupuesto integer default 0,
    ven_numerofactura text,
    ven_otromonto numeric default 0,
    ven_prenda integer default 0,
    ven_regturista integer,
    ven_saldo numeric default 0,
    ven_saldoanterior numeric default 0,
    ven_tercero integer,
    ven_tipo integer,
    ven_total numeric,
    ven_totalexe numeric,
    ven_totalfalta numeric default 0,
    ven_totalitem numeric,
    ven_totaliva numeric,
    ven_totaliva10 numeric,
    ven_totaliva5 numeric,
    ven_transporte integer default 0,
    ven_ultimaagenda text,
    ven_usuario integer,
    ven_vehiculoentrega text,
    ven_vendedor integer
);

create table ventacre (
    venc_nro integer primary key,
    maquinasct text,
    usuariosct integer default 0,
    venc_abogado text,
    venc_anulacion text,
    venc_bloqueoautomatico integer default 0,
    venc_borrado integer default 0,
    venc_cancelado integer,
    venc_cantcuota numeric,
    venc_cantidadcuotasatrasada numeric default 0,
    venc_cdolar numeric default 0,
    venc_ceuro numeric default 0,
    venc_chapa integer default 0,
    venc_chasis text,
    venc_chasisjudiciales text,
    venc_clasificacion integer default 0,
    venc_clasificaciondemanda integer default 0,
    venc_cliente text,
    venc_clientedeposita integer default 0,
    venc_cobrador integer default 0,
    venc_cobrar integer default 0,
    venc_codgastorecision integer default 0,
    venc_costo numeric default 0,
    venc_cotidesistir numeric default 0,
    venc_covid integer default 0,
    venc_cpeso numeric default 0,
    venc_creal numeric default 0,
    venc_diasatraso integer,
    venc_empleado integer default 0,
    venc_empresa integer default 0,
    venc_empresavendedora text,
    venc_entregadocedulaverde integer default 0,
    venc_entregadochapa integer default 0,
    venc_entretot numeric,
    venc_escribania integer default 0,
    venc_fact integer default 0,
    venc_fecha text,
    venc_fechac text,
    venc_fechadesistir text,
    venc_fechaentrega text,
    venc_fechaescritura text,
    venc_fechaini text,
    venc_generadoporliquidacion integer default 0,
    venc_horafecha text,
    venc_inientrega numeric default 0,
    venc_interescre numeric default 0,
    venc_judiciales integer default 0,
    venc_liquidacionverificacion text,
    venc_llamadas text,
    venc_mensajeenviado text,
    venc_moneda integer,
    venc_montototal numeric default 0,
    venc_montoventa numeric default 0,
    venc_montxcuot numeric,
    venc_moti integer default 0,
    venc_nomostrarenbalance integer default 0,
    venc_nrodeorden text,
    venc_nroentradachapa text,
    venc_nroescritura text,
    venc_nuevotipoperacion integer,
    venc_numerochapa text,
    venc_numventa integer,
    venc_observacion text,
    venc_operacion_relacionada integer default 0,
    venc_otromonto numeric default 0,
    venc_responsable integer default 0,
    venc_resultadoverificacion text,
    venc_saldo numeric,
    venc_seguro integer default 0,
    venc_tipcobro integer default 0,
    venc_tipo text,
    venc_tipomodi integer default 0,
    venc_tipoperacion integer,
    venc_tippago integer default 0,
    venc_totalc numeric,
    venc_ubicacion text,
    venc_ubicacioncv integer default 0,
    venc_ultimaagenda text,
    venc_ultimopago text,
    venc_ulttrabajogerente text,
    venc_usuariobloqueo integer default 0,
    venc_usuariodesistir integer default 0
);

create table ventacre_chapa (
    venc_nro integer primary key,
    maquinasct text,
    venc_borrado integer default 0,
    venc_cancelado integer,
    venc_cantcuota integer,
    venc_cdolar numeric,
    venc_ceuro numeric,
    venc_cliente text,
    venc_cobrador integer,
    venc_cpeso numeric,
    venc_creal numeric,
    venc_empleado integer,
    venc_entretot numeric,
    venc_fecha text,
    venc_fechac text,
    venc_fechaentrega text,
    venc_fechaini text,
    venc_inientrega numeric,
    venc_interescre numeric,
    venc_moneda integer,
    venc_montxcuot numeric,
    venc_numventa integer,
    venc_responsable integer,
    venc_saldo numeric,
    venc_tipcobro integer,
    venc_tipoperacion integer,
    venc_tippago integer,
    venc_totalc numeric
);

create table ventadet (
    det_borrado integer default 0,
    det_cantidad numeric,
    det_codprod text,
    det_descuento numeric,
    det_iva numeric,
    det_lote text,
    det_montototal numeric default 0,
    det_nro integer,
    det_preciov numeric,
    det_preciov1 numeric,
    det_preciovd numeric,
    det_preciove numeric,
    det_preciovp numeric,
    det_preciovr numeric,
    det_total numeric,
    det_unidadcantv text,
    det_unidadv integer,
    det_unprod integer
);

create table ventarepuesto_cab (
    ver_codigo integer primary key,
    ver_borrado integer default 0,
    ver_cedula text,
    ver_chasis text,
    ver_chasisdetalle text,
    ver_comision numeric,
    ver_compra numeric,
    ver_empresa integer,
    ver_estado integer,
    ver_fecha text,
    ver_items numeric,
    ver_kmactualcaja text,
    ver_kmactualdiferencial text,
    ver_kmactualmotor text,
    ver_kmproximocaja text,
    ver_kmproximodiferencial text,
    ver_kmproximomotor text,
    ver_moneda integer,
    ver_monedadetalle text,
    ver_observacion text,
    ver_pc text,
    ver_tipo integer,
    ver_total numeric,
    ver_usuario integer
);

create table ventarepuesto_det (
    vrd_codigo integer primary key,
    vrd_cantidad numeric,
    vrd_chasis text,
    vrd_codigopro text,
    vrd_compra numeric,
    vrd_detallepro text,
    vrd_moneda text,
    vrd_monto numeric,
    vrd_precio numeric,
    vrd_venta integer
);

create table ventas_balance (
    compra numeric,
    fecha text,
    monedaauto integer,
    monedaventa integer,
    venta numeric
);

create table zona (
    zon_cod integer primary key,
    zon_descri text
);


-- Sales of the current month per seller (GeneradorDescuentoAdelanto).
create view ventas_del_mes as
select ven_vendedor as emp_nro, count(*) as ventas_del_mes
  from ventacab
 where ven_borrado = 0
   and trim(ven_fecha) like '%/' || to_char(current_date, 'MM/yyyy')
 group by ven_vendedor;

-- Salary advances of the current month per employee (GeneradorDescuentoAdelanto).
create view adelanto_mes as
select ad_empleado as emp_nro, sum(ad_monto) as adelanto_mes
  from adelanto
 where ad_borrado = 0
   and trim(ad_fecha) like '%/' || to_char(current_date, 'MM/yyyy')
 group by ad_empleado;

-- Clients with more than one open credit (FormClimorosoVentaCreNew1, FormCuentasTerceros).
-- ven_tercero is 1 when one of them is a third-party sale (FormCuentasTerceros filters on it).
create view cuenta_doble as
select venc_cliente, max(coalesce(ven_tercero, 0)) as ven_tercero
  from ventacre
  left join ventacab on ven_nro = venc_numventa
 where venc_borrado = 0 and venc_cancelado = 0
 group by venc_cliente
having count(*) > 1;

-- Judicial expenses per chassis (FormDesistir).
create view sumatoria_judiciales as
select ju_chasis, sum(ju_monto) as monto
  from judiciales
 where ju_borrado = 0
 group by ju_chasis;

-- Every vehicle with the names of its codes; estado follows the flags as the screens filter them
-- (ve_recienimportado 0 recien importado, 1 usado, else recuperado).
create view stocktodos as
select v.ve_nro as id, trim(v.ve_nrochasis) as chasis, trim(t.tip_descripcion) as tipo,
       trim(m.mar_descripcion) as marca, trim(mo.mo_descripcion) as modelo, trim(a.anfa_descripcion) as ano,
       trim(c.co_descripcion) as color, trim(p.pro_detallelargo) as detallelargo,
       case when v.ve_recienimportado = 0 then 'RECIEN IMPORTADO'
            when v.ve_recienimportado = 1 then 'USADO'
            else 'RECUPERADO' end as estado
  from vehiculo v
  left join tipvehiculo t on t.tip_cod = v.ve_tipvehiculo
  left join marca m on m.mar_cod = v.ve_marca
  left join modelo mo on mo.mo_cod = v.ve_modelo
  left join anfabricacion a on a.anfa_cod = v.ve_anfabricacion
  left join color c on c.co_cod = v.ve_color
  left join productos p on p.pro_codori = v.ve_nrochasis
 where v.ve_borrado = 0;

-- Bought vehicles to put into stock: estadocargadostock 0 pending, 1 loaded.
create view listado_ingresarstock as
select d.dc_id as id, c.com_fecha as fecha, d.dc_chasis as chasis, trim(m.mar_descripcion) as marca,
       trim(mo.mo_descripcion) as modelo, trim(a.anfa_descripcion) as ano, trim(co.co_descripcion) as color,
       trim(t.tip_descripcion) as tipo, trim(pr.prc_descri) as procedencia, trim(i.imp_razon) as importador,
       d.dc_obs as obs, c.com_comprobante as comprobante, d.dc_montototal as montototal, d.dc_marcado as marcado,
       d.dc_cargadostock as estadocargadostock, c.com_proveedor as proveedor_id,
       d.dc_marca as marca_id, d.dc_modelo as modelo_id, d.dc_color as color_id, d.dc_tipo as tipo_id,
       d.dc_procedencia as procedencia_id, d.dc_anio as ano_id, d.dc_importador as importador_id
  from detalle_compra d
  join compras c on c.com_id = d.dc_compra and c.com_borrado = 0
  left join marca m on m.mar_cod = d.dc_marca
  left join modelo mo on mo.mo_cod = d.dc_modelo
  left join anfabricacion a on a.anfa_cod = d.dc_anio
  left join color co on co.co_cod = d.dc_color
  left join tipvehiculo t on t.tip_cod = d.dc_tipo
  left join procedencia pr on pr.prc_cod = d.dc_procedencia
  left join importador i on i.imp_cod = d.dc_importador
 where d.dc_borrado = 0;

-- Bought vehicles (detalle_compra of compras) to assign a driver: estado 0 unassigned, 1 assigned.
create view listado_asigarchoferes as
select l.id, l.fecha, l.chasis, l.marca, l.modelo, l.ano, l.color, l.tipo, l.procedencia, l.importador, l.obs,
       l.comprobante, trim(e.emp_nombre) || ' ' || trim(e.emp_apelli) as chofer, d.dc_estado as estado,
       l.proveedor_id
  from listado_ingresarstock l
  join detalle_compra d on d.dc_id = l.id
  left join empleado e on e.emp_nro = d.dc_chofer;

-- Body-shop work to pay (ListadoPagarChaperia): estado 0 EN PROCESO, 1 PAGAR, 2 PAGADO; tipove is
-- the vehicle's stock state (RECIEN IMPORTADO...), which the screen compares, and stock its type.
create view pagar_chaperia as
select ch.id, ch.fecha, f.nombre, ch.chasis, ch.monto, ch.cantidadpieza, ch.total, ch.entrega,
       coalesce(ch.total, 0) - coalesce(ch.entrega, 0) as saldo, ch.fechaultimaentrega,
       case ch.estado when 0 then 'EN PROCESO' when 1 then 'PAGAR' else 'PAGADO' end as estados,
       ch.estado, ch.empleado, s.estado as tipove, s.tipo as stock, ch.observacion, ch.marcado, ch.tipotrabajo
  from chaperias ch
  left join funcionariochaperia f on f.id = ch.empleado
  left join stocktodos s on s.chasis = trim(ch.chasis);

-- Steering-wheel-change work to pay (ListadoPagarCV): estado 0 EN PROCESO, else TERMINADO;
-- estadopago PAGADO once the deliveries cover the total.
create view pagar_cvs as
select cv.id, cv.fecha, f.nombre, cv.chasis, cv.cantidadpieza, cv.total, cv.entrega,
       coalesce(cv.total, 0) - coalesce(cv.entrega, 0) as saldo, cv.fechaultimaentrega,
       case cv.estado when 0 then 'EN PROCESO' else 'TERMINADO' end as estados,
       cv.estado, cv.empleado, cv.tipotrabajo, cv.comision, cv.observacion,
       cv.manoobra, cv.diferencia, cv.encuerinado, cv.tornero, cv.material, cv.nogal, cv.reclamo, cv.otros,
       cv.estado_manoobra, cv.estado_diferencia, cv.estado_encuerinado, cv.estado_tornero, cv.estado_material,
       cv.estado_nogal, cv.estado_reclamo, cv.estado_otros,
       case when coalesce(cv.total, 0) - coalesce(cv.entrega, 0) <= 0 then 'PAGADO' else 'PENDIENTE' end as estadopago,
       cv.marcado, cv.precioventa, cv.liquidacionsocio, cv.liquidacionsocionro
  from cvs cv
  left join funcionariocvs f on f.id = cv.empleado;

