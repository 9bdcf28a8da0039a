INSERT INTO GRPTBESTAT_REQUERIMENTS VALUES ('PE', 'Pendent'), ('EN', 'Enviat'), ('RE', 'Resolt'), ('AR', 'Arxivat');
INSERT INTO GRPVWTIPUS_REQUERIMENT VALUES (1, 'Localització de domicili'), (2, 'Antecedents penals'), (3, 'Informació patrimonial');
INSERT INTO GRPVWESPECIALITZACIONS VALUES (10, 'ca', 'Penal'), (10, 'es', 'Penal'), (20, 'ca', 'Civil'), (20, 'es', 'Civil');
INSERT INTO GRPVWUNITATS VALUES (1, 'ca', 'Jutjat d''Instrucció 1 de Barcelona', 10, '0801943001'), (1, 'es', 'Juzgado de Instrucción 1 de Barcelona', 10, '0801943001'),
	(2, 'ca', 'Jutjat de Primera Instància 3 de Girona', 20, '1707942003'), (2, 'es', 'Juzgado de Primera Instancia 3 de Girona', 20, '1707942003'),
	(3, 'ca', 'Oficina de Lleida', 20, NULL), (3, 'es', 'Oficina de Lleida', 20, NULL);
INSERT INTO GRPVWIJUEDIPLANTILLA VALUES (1, 'ca', 'Plantilla de requeriment'), (1, 'es', 'Plantilla de requerimiento');
INSERT INTO GRPVWDESTINS VALUES ('AEAT', 'ca', 'Agència Tributària'), ('AEAT', 'es', 'Agencia Tributaria'), ('DGT', 'ca', 'Direcció General de Trànsit'),
	('DGT', 'es', 'Dirección General de Tráfico'), ('TGSS', 'ca', 'Seguretat Social'), ('TGSS', 'es', 'Seguridad Social');
INSERT INTO GRPVWENTITATS_EXTERNES VALUES ('MOSSOS', 'Mossos d''Esquadra', '934000001'), ('GUARDIA', 'Guàrdia Urbana', '934000002'), ('CATASTRO', 'Cadastre', NULL);
