-- Seed rows the start and the screens need on an empty database. Loaded after schema.sql by
-- db/setup.sh, which passes this machine's host name as the psql variable pc
-- (psql -v pc="$(hostname)").

-- The log-in user: login admin, password admin (us_sena is the password DAOUsuario.buscaUsuaxcod
-- reads). The permission flags are set so every screen is usable.
insert into usuario (us_nro, us_login, us_nombre, us_sena, us_cargo, us_numcaja, us_codemple, us_borrado,
                     us_mantenimiento, us_fact, us_estadogerente, us_usuariocobranza, us_modificar_vehiculo_f6,
                     us_estadoabogado)
values (1, 'admin', 'ADMINISTRADOR', 'admin', 'ADMINISTRADOR', 1, 0, 0, 1, 1, 1, 1, 1, 0);

-- The company (empresa) and the deposit the settings point at.
insert into empresa (emp_cod, emp_empresa, emp_nombre, emp_cedula, emp_propietario, emp_rucpropietario,
                     emp_tercero, emp_borrado)
values (1, 'EMPRESA', 'EMPRESA', '0', 'PROPIETARIO', '0', 0, 0);

insert into deposito (dep_nro, dep_descripcion, dep_encargado, dep_telefono, dep_direccion, dep_borrado)
values (1, 'CASA CENTRAL', '', '', '', 0);

-- Header data printed on tickets (DAOParametro reads the first row).
insert into parametro (par_razon, par_ruc, par_direc, par_tel, par_ciudad, par_messa, par_mem1, par_mem2,
                       par_mem3, par_memp, par_memcb)
values ('EMPRESA', '0', '', '', '', '', '', '', '', '', '');

-- Exchange rates of the day (utGen converts amounts with the latest row).
insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa, cot_realventa, cot_pesoventa, cot_euroventa)
values (1, 1, 1, 1, 1, 1);

-- This machine's settings row: DAOPanControl.busca() looks it up by upper(trim(host name)).
-- Tickets are written to the file /tmp/ticket.txt; legal documents and receipts go to the print
-- service named PDF (pc_implegal, pc_implegalrecibo); deposit and company 1, currency 0 (the local
-- currency, guaranies, is index 0 of the currency lists).
insert into pancontrol (pc_nro, pc_maquina, pc_impresora, pc_deposito, pc_empresa, pc_moneda,
                        pc_implegal, pc_implegalrecibo, pc_logo, pc_area, pc_devsena, pc_elisena,
                        pc_directoriocopiaseguridad, pc_directorioprogpg,
                        pc_sendevolucion, pc_seneliminar, pc_imppro, pc_fecventa, pc_tipnegocio, pc_tipcieimp,
                        pc_cstock, pc_tinventario, pc_legimp, pc_legimprecibo, pc_feccobro, pc_imppagaremat,
                        pc_soperativo, pc_cjxusuario, pc_cjxfecha, pc_mensjconfventa, pc_preventa,
                        pc_exevehiculo, pc_5vehiculo, pc_10vehiculo, pc_certificado, pc_tiprecadelanto,
                        pc_venta2, pc_tipnota, pc_tickettipo, pc_ventadirecta, pc_cobentrega, pc_skin,
                        pc_servidor, pc_mintolerancia, pc_multxmin, pc_controlalimite, pc_cresolomensual,
                        pc_crecobrototal, pc_tipimpdevolucion, pc_ventamayorista, pc_tipoprevisualizacion,
                        pc_porcentajeprecios, pc_stockceroventa, pc_bloqueacierrecaja, pc_ingresonumerofactura,
                        pc_ventacobropago, pc_local, pc_tipoimpresionpresupuesto, pc_tipoimpresionventa,
                        pc_modificaprecioventa, pc_facturaventa, pc_boton1cobro, pc_boton2cobro, pc_notificacion)
values (1, upper(trim(:'pc')), '/tmp/ticket.txt', 1, 1, 0,
        'PDF', 'PDF', '', '', '', '',
        '/tmp', '/tmp',
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        1, 0, 0, 0, 0,
        0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0, 0, 0,
        0, 0, 0, 0, 0);

-- Types the screens' combos load on open (expense and income types, banks).
insert into tip_gasto (tg_codigo, tg_descripcion, tg_borrado) values (1, 'GASTOS VARIOS', 0);
insert into tip_ingreso (ti_codigo, ti_descripcion, ti_borrado) values (1, 'OTROS INGRESOS', 0);
insert into banco (ban_nro, ban_descripcion, ban_borrado) values (1, 'BANCO', 0);
-- Kind of maintenance operation the workshop sale (FormVentaCalvoFen) requires before it saves.
insert into tipo_operacion_mantenimiento (tom_id, tom_descripcion) values (1, 'MANTENIMIENTO');
-- Advance types GeneradorDescuentoAdelanto lists (its designer items name them in this order).
insert into tipo_adelanto (ta_codigo, ta_descripcion)
values (1, 'ADELANTO DE SALARIO'), (2, 'ADELANTO DE COMISIONISTA'), (3, 'PLUS');

-- The seed user is the collection manager (responsable) the collection screens list for it
-- (us_usuariocobranza = 1).
insert into responsable (codigo, nombre) values (1, 'ADMINISTRADOR');

-- The single row of settings of the steering-wheel-change surcharge ListadoPagarChaperia reads.
insert into montorecargacv (mrc_moneda, mrc_monto) values (1, 0);

-- Operation types of the credits (venc_tipoperacion), named as the code's listings name them; the
-- overdue and third-party listings join them with tip_listadoventacre = 1 and
-- FormClimorosoVentaCreNew1 loads them into its combo (DAOTipoperacion).
insert into tipoperacion (tip_codigo, tip_descripcion, tip_listadoventacre)
values (0, 'VENTA', 1), (5, 'CHAPA', 1), (7, 'JUDICIALES', 1), (8, 'INICIAR DEUDA', 1),
       (10, 'CREDITO MODIFICADO - VENTA', 1), (12, 'SEGURO', 1), (13, 'MANTENIMIENTO', 1),
       (14, 'EQUIPAMIENTO', 1), (15, 'REPUESTO', 1), (16, 'TERCEROS', 1), (17, 'VEHICULO DISPONIBILIZADO', 1);

-- Codes that are serial in the schema continue after the seeded rows (no-op where not serial).
\o /dev/null
select setval(pg_get_serial_sequence('usuario', 'us_nro'), 1);
select setval(pg_get_serial_sequence('empresa', 'emp_cod'), 1);
select setval(pg_get_serial_sequence('deposito', 'dep_nro'), 1);
select setval(pg_get_serial_sequence('cotizacion', 'cot_codigo'), 1);
select setval(pg_get_serial_sequence('pancontrol', 'pc_nro'), 1);
select setval(pg_get_serial_sequence('tip_gasto', 'tg_codigo'), 1);
select setval(pg_get_serial_sequence('tip_ingreso', 'ti_codigo'), 1);
select setval(pg_get_serial_sequence('banco', 'ban_nro'), 1);
select setval(pg_get_serial_sequence('tipo_adelanto', 'ta_codigo'), 3);
select setval(pg_get_serial_sequence('responsable', 'codigo'), 1);
\o
