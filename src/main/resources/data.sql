insert into token values ('parent-token', 1, 'Mum'), ('worker-token', 2, 'Teacher'), ('guest-token', 3, 'Guest');
insert into parent values (7, 1, 's1');
insert into worker values (9, 2);
